/*
 * Builds a PreferenceStore from a Context through AppModule, resolving the Context only when get()
 * is called. It is used as a Factory through create(), and the constructor keeps the module and
 * the Context provider unchanged.
 */
package com.selrenia.boxy.di;

import android.content.Context;

import com.selrenia.boxy.repository.PreferenceStore;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(AppModule module, Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled; a null module or provider otherwise fails as
    // NullPointerException inside providePreferenceStore.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {  
    return providePreferenceStore();
  }

  /**
   * Binds PreferenceStore to module.providePreferenceStore, using a Context from
   * contextProvider; both are resolved anew on each get(). A null return throws
   * NullPointerException.
   */
  public PreferenceStore providePreferenceStore() {
    return Preconditions.checkNotNull(
        module.providePreferenceStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the public constructor, returning the Factory type.
   */
  public static Factory<PreferenceStore> create(
      AppModule module, Provider<Context> contextProvider) {  
    return new PreferenceStoreFactory(module, contextProvider);
  }
}
