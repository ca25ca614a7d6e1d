package com.selrenia.boxy.features.signin;

public final class ContactListMembersInjector implements a.a_2<SignInFragment> {
  private final javax.a.a_2<SignInPresenter> provider;

  public ContactListMembersInjector(javax.a.a_2<SignInPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<SignInFragment> create(javax.a.a_2<SignInPresenter> provider) {
    return new ContactListMembersInjector(provider);
  }

  /**
   * Null is refused before the provider is asked; otherwise presenter is overwritten on every
   * call, even if already set.
   */
  @Override
  public void a(SignInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.c();
  }
}
