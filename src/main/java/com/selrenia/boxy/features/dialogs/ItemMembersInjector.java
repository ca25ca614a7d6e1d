package com.selrenia.boxy.features.dialogs;

public final class ItemMembersInjector implements a.a_2<BoxEditDialog> {
  private final javax.a.a_2<com.selrenia.boxy.repository.BoxRepository> repository;

  public ItemMembersInjector(javax.a.a_2<com.selrenia.boxy.repository.BoxRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static a.a_2<BoxEditDialog> create(
      javax.a.a_2<com.selrenia.boxy.repository.BoxRepository> repository) {
    return new ItemMembersInjector(repository);
  }

  @Override
  public void a(BoxEditDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.boxRepository = repository.c();
  }
}
