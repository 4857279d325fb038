/*
 * Builds an AboutBinding for Toothpick by taking an AboutFragment and a MainFeature from the
 * requesting scope and handing both to its constructor.
 */
package com.dorlavan.smarttracker.presentation.ui.about;

import com.dorlavan.smarttracker.presentation.ui.MainFeature;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AboutBinding__Factory implements Factory<AboutBinding> {
  @Override
  public AboutBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AboutFragment component0 = targetScope.getInstance(AboutFragment.class);
    MainFeature component1 = targetScope.getInstance(MainFeature.class);
    return new AboutBinding(component0, component1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so nothing here ties the AboutBinding to a scope or asks Toothpick to
    // keep one instance per scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
