/*
 * Fills the injectable fields of an AddLinkActivity that already exists. injectMembers rejects
 * null, then assigns presenter and then view from the two providers.
 */
package com.selrenia.boxy.features.addlink;

public final class AddLinkActivityMembersInjector implements dagger.MembersInjector<AddLinkActivity> {
  private final javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkPresenter>
      viewModelProvider;

  /**
   * Supplies the AddLinkView written to the activity's view field.
   */
  private final javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkView> linkRepository;

  public AddLinkActivityMembersInjector(
      javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkPresenter> viewModelProvider,
      javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkView> linkRepository) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert linkRepository != null;
    this.linkRepository = linkRepository;
  }

  public static dagger.MembersInjector<AddLinkActivity> create(
      javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkPresenter> viewModelProvider,
      javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkView> linkRepository) {
    return new AddLinkActivityMembersInjector(viewModelProvider, linkRepository);
  }

  @Override
  public void injectMembers(AddLinkActivity instance) {
    // The check throws before any provider is read, so a null target causes no provider work and
    // no field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = viewModelProvider.get();
    instance.view = linkRepository.get();
  }
}
