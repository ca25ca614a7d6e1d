package com.selrenia.boxy.features.splashscreen.routing;

import dagger.internal.Factory;

/**
 * One shared factory instance, but get() returns a new UsernameGenerator on every call.
 */
public final class SingletonRouterFactory implements Factory<UsernameGenerator> {
  private static final SingletonRouterFactory instance = new SingletonRouterFactory();

  @Override
  public UsernameGenerator get() {  
    return new UsernameGenerator();
  }

  public static Factory<UsernameGenerator> create() {
    return instance;
  }
}
