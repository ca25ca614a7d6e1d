package com.selrenia.boxy.features.addlink;

/**
 * Sets presenter and view on an AddLinkActivity. Despite its name, the field linkRepository
 * supplies the AddLinkView.
 */
public final class AddLinkActivityMembersInjector implements a.a_2<AddLinkActivity> {
  private final javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkPresenter>
      viewModelProvider;

  private final javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkView> linkRepository;

  public AddLinkActivityMembersInjector(
      javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkPresenter> viewModelProvider,
      javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkView> linkRepository) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert linkRepository != null;
    this.linkRepository = linkRepository;
  }

  public static a.a_2<AddLinkActivity> create(
      javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkPresenter> viewModelProvider,
      javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkView> linkRepository) {
    return new AddLinkActivityMembersInjector(viewModelProvider, linkRepository);
  }

  @Override
  public void a(AddLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If the second provider throws, presenter stays assigned and
    // view keeps its previous value.
    instance.presenter = viewModelProvider.c();
    instance.view = linkRepository.c();
  }
}
