/*
 * Creates a SplashFragment with its no-argument constructor, then sets its injected field with
 * SplashFragment__MemberInjector against the scope passed in.
 */
package com.dorlavan.smarttracker.presentation.ui.splash;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashFragment__Factory implements Factory<SplashFragment> {
  /**
   * A single injector object is kept for the life of this factory.
   */
  private MemberInjector<com.dorlavan.smarttracker.presentation.ui.splash.SplashFragment> memberInjector = new com.dorlavan.smarttracker.presentation.ui.splash.SplashFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public SplashFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SplashFragment splashFragment = new SplashFragment();
    // Injection runs after construction, so mBinding is not yet set while the constructor runs.
    memberInjector.inject(splashFragment, targetScope);
    return splashFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
