/*
 * Populates the injected fields of an existing BoxFragment. After rejecting null, injectMembers
 * reads each of the five providers once, in the order presenter, adapter, item-event subject,
 * current-box manager, preferences, and writes each result to the matching field. The injector
 * holds only providers, so calling injectMembers again on the same fragment overwrites those
 * fields with whatever the providers return at that time.
 */
package com.selrenia.boxy.features.box;

public final class BoxFragmentMembersInjector implements dagger.MembersInjector<BoxFragment> {
  /**
   * Supplies the BoxPresenter stored in the fragment's presenter field.
   */
  private final javax.inject.Provider<com.selrenia.boxy.features.box.BoxPresenter> viewModelProvider;

  private final javax.inject.Provider<com.selrenia.boxy.features.box.factory.BoxAdapter> adapter;

  /**
   * An RxJava PublishSubject of BoxItemEvent. Whether the fragment shares one subject with other
   * objects is decided by how this provider is bound.
   */
  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<com.selrenia.boxy.features.BoxItemEvent>>
      itemEventSubject;

  private final javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager;

  private final javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore> prefs;

  public BoxFragmentMembersInjector(
      javax.inject.Provider<com.selrenia.boxy.features.box.BoxPresenter> viewModelProvider,
      javax.inject.Provider<com.selrenia.boxy.features.box.factory.BoxAdapter> adapter,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<com.selrenia.boxy.features.BoxItemEvent>> itemEventSubject,
      javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager,
      javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore> prefs) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapter != null;
    this.adapter = adapter;
    assert itemEventSubject != null;
    this.itemEventSubject = itemEventSubject;
    assert currentBoxManager != null;
    this.currentBoxManager = currentBoxManager;
    assert prefs != null;
    this.prefs = prefs;
  }

  public static dagger.MembersInjector<BoxFragment> create(
      javax.inject.Provider<com.selrenia.boxy.features.box.BoxPresenter> viewModelProvider,
      javax.inject.Provider<com.selrenia.boxy.features.box.factory.BoxAdapter> adapter,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<com.selrenia.boxy.features.BoxItemEvent>> itemEventSubject,
      javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager,
      javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore> prefs) {
    return new BoxFragmentMembersInjector(
        viewModelProvider, adapter, itemEventSubject, currentBoxManager, prefs);
  }

  @Override
  public void injectMembers(BoxFragment instance) {
    // The null check comes first, so a rejected call reads no provider and sets no field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws partway, fields assigned before it keep their new values while later
    // fields stay unchanged.
    instance.presenter = viewModelProvider.get();
    instance.boxesAdapter = adapter.get();
    instance.itemEventSubject = itemEventSubject.get();
    instance.currentBoxManager = currentBoxManager.get();
    instance.prefs = prefs.get();
  }
}
