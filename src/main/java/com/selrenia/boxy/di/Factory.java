package com.selrenia.boxy.di;

/**
 * The name the hand-kept component code in this package uses for Dagger's Factory.
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
