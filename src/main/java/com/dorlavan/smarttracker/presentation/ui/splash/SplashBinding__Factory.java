/*
 * Builds a SplashBinding from a SplashFragment, a SplashFeature and a SplashNewsListener, all
 * resolved from the scope given, and passes them to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.splash;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashBinding__Factory implements Factory<SplashBinding> {
  @Override
  @SuppressWarnings("unchecked")
  public SplashBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The fragment is fetched from the scope rather than constructed, so the binding holds
    // whatever SplashFragment instance the scope resolves.
    SplashFragment splashFragment = (SplashFragment) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.splash.SplashFragment.class);
    SplashFeature splashFeature = (SplashFeature) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.splash.SplashFeature.class);
    SplashNewsListener splashNewsListener = (SplashNewsListener) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.splash.SplashNewsListener.class);
    return new SplashBinding(splashFragment, splashFeature, splashNewsListener);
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
