/*
 * Shares one factory object through create(), while every get() still returns a brand-new
 * UsernameGenerator. Callers therefore never share a generator through this factory.
 */
package com.selrenia.boxy.features.splashscreen.routing;

import dagger.internal.Factory;

public final class UsernameGeneratorFactory implements Factory<UsernameGenerator> {
  private static final UsernameGeneratorFactory instance = new UsernameGeneratorFactory();

  @Override
  public UsernameGenerator get() {  
    return new UsernameGenerator();
  }

  public static Factory<UsernameGenerator> create() {
    return instance;
  }
}
