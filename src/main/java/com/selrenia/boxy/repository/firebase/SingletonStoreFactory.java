package com.selrenia.boxy.repository.firebase;

import dagger.internal.Factory;

/**
 * Shared stateless factory, yet each get() still creates a new ListingRepository.
 */
public final class SingletonStoreFactory implements Factory<ListingRepository> {
  private static final SingletonStoreFactory instance = new SingletonStoreFactory();

  @Override
  public ListingRepository get() {  
    return new ListingRepository();
  }

  public static Factory<ListingRepository> create() {
    return instance;
  }
}
