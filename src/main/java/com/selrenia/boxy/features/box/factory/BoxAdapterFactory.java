/*
 * Supplies a new BoxAdapter on each get() call, passing it whatever BoxItemClickManager the
 * provider returns at that moment; create() is a static shortcut to the constructor.
 */
package com.selrenia.boxy.features.box.factory;

public final class BoxAdapterFactory implements dagger.internal.Factory<BoxAdapter> {
  private final javax.inject.Provider<BoxItemClickManager> provider;

  public BoxAdapterFactory(javax.inject.Provider<BoxItemClickManager> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BoxAdapter get() {
    return new BoxAdapter(provider.get());
  }

  public static dagger.internal.Factory<BoxAdapter> create(javax.inject.Provider<BoxItemClickManager> provider) {
    return new BoxAdapterFactory(provider);
  }
}
