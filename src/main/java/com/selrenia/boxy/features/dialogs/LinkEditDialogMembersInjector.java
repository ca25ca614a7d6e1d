/*
 * Fills the linkRepo field of an already constructed LinkEditDialog from a repository provider;
 * create() just calls the constructor, which stores the provider for later injectMembers calls.
 */
package com.selrenia.boxy.features.dialogs;

public final class LinkEditDialogMembersInjector implements dagger.MembersInjector<LinkEditDialog> {
  private final javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository> repository;

  public LinkEditDialogMembersInjector(
      javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository> repository) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored and fails
    // at the first injectMembers call.
    assert repository != null;
    this.repository = repository;
  }

  public static dagger.MembersInjector<LinkEditDialog> create(
      javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository> repository) {
    return new LinkEditDialogMembersInjector(repository);
  }

  @Override
  public void injectMembers(LinkEditDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.linkRepo = repository.get();
  }
}
