/*
 * Builds MainBinding from three collaborators found in the requesting scope: the activity, the
 * MainFeature and the MainNewsListener.
 */
package com.dorlavan.smarttracker.presentation.ui;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MainBinding__Factory implements Factory<MainBinding> {
  @Override public MainBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = targetScope.getInstance(MainActivity.class);
    // MainFeature's own factory targets the SessionScope ancestor, so the feature handed over here
    // belongs to the session even though MainBinding itself is unscoped.
    MainFeature feature = targetScope.getInstance(MainFeature.class);
    MainNewsListener newsListener = targetScope.getInstance(MainNewsListener.class);
    return new MainBinding(mainActivity, feature, newsListener);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
