package com.selrenia.boxy.features.box.factory;

public final class BoxInteractorFactory implements a.b.c_2<BoxAdapter> {
  private final javax.a.a_2<BoxItemClickManager> provider;

  public BoxInteractorFactory(javax.a.a_2<BoxItemClickManager> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BoxAdapter c() {
    // Asks the provider afresh on every call; this class keeps no BoxItemClickManager of its own.
    return new BoxAdapter(provider.c());
  }

  public static a.b.c_2<BoxAdapter> create(javax.a.a_2<BoxItemClickManager> provider) {
    return new BoxInteractorFactory(provider);
  }
}
