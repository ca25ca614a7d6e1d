/*
 * Hands out one shared factory from create(), but each get() builds a new ListingRepository with
 * its no-argument constructor, so this factory never reuses a repository.
 */
package com.selrenia.boxy.repository.firebase;

import dagger.internal.Factory;

public final class ListingRepositoryFactory implements Factory<ListingRepository> {
  private static final ListingRepositoryFactory instance = new ListingRepositoryFactory();

  @Override
  public ListingRepository get() {  
    return new ListingRepository();
  }

  public static Factory<ListingRepository> create() {
    return instance;
  }
}
