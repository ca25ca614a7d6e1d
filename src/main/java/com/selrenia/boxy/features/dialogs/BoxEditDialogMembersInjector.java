/*
 * Fills the boxRepo field of an already constructed BoxEditDialog from a repository provider; the
 * constructor and create() only store that provider, and each injectMembers call asks it again.
 */
package com.selrenia.boxy.features.dialogs;

public final class BoxEditDialogMembersInjector implements dagger.MembersInjector<BoxEditDialog> {
  private final javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository> repository;

  public BoxEditDialogMembersInjector(javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static dagger.MembersInjector<BoxEditDialog> create(
      javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository> repository) {
    return new BoxEditDialogMembersInjector(repository);
  }

  @Override
  public void injectMembers(BoxEditDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites boxRepo on every call, so dialogs share one repository only if the provider
    // returns one.
    instance.boxRepo = repository.get();
  }
}
