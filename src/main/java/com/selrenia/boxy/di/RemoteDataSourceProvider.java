package com.selrenia.boxy.di;

import android.content.Context;

import com.selrenia.boxy.repository.PreferenceStore;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteDataSourceProvider implements Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RemoteDataSourceProvider(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {  
    return provideRemoteDataSource();
  }

  /**
   * Binds PreferenceStore to module.provideSettingsRepository, using a Context from
   * contextProvider; both are resolved anew on each get(). A null return throws
   * NullPointerException.
   */
  public PreferenceStore provideRemoteDataSource() {
    return Preconditions.checkNotNull(
        module.provideSettingsRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but returns the result typed as Factory<PreferenceStore>.
   */
  public static Factory<PreferenceStore> create(
      AppModule module, Provider<Context> contextProvider) {  
    return new RemoteDataSourceProvider(module, contextProvider);
  }
}
