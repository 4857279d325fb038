/*
 * Builds MainNewsListener from the Router and the MainActivity found in the requesting scope; the
 * listener itself is unscoped.
 */
package com.dorlavan.smarttracker.presentation.ui;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MainNewsListener__Factory implements Factory<MainNewsListener> {
  @Override public MainNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Router's factory targets SessionScope, so this listener uses the router bound at session
    // level. That is the same scope MainActivity's injector resolves Router from.
    Router router = targetScope.getInstance(Router.class);
    MainActivity mainActivity = targetScope.getInstance(MainActivity.class);
    return new MainNewsListener(router, mainActivity);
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
