package com.selrenia.boxy.features.dialogs;

public final class ItemListMembersInjector implements a.a_2<LinkEditDialog> {
  private final javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository> repository;

  public ItemListMembersInjector(
      javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static a.a_2<LinkEditDialog> create(
      javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository> repository) {
    return new ItemListMembersInjector(repository);
  }

  @Override
  public void a(LinkEditDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.linkRepository = repository.c();
  }
}
