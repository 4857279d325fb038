/*
 * Builds a SplashNewsListener by resolving a Router and then a DialogHelper from the scope it is
 * given, and passes them to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.splash;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashNewsListener__Factory implements Factory<SplashNewsListener> {
  @Override
  @SuppressWarnings("unchecked")
  public SplashNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Router is looked up from the scope passed in, the same way RouteFragment__MemberInjector
    // obtains its mRouter.
    Router router = (Router) targetScope.getInstance(com.dorlavan.smarttracker.presentation.route.Router.class);
    DialogHelper dialogHelper = (DialogHelper) targetScope.getInstance(com.dorlavan.smarttracker.presentation.common.DialogHelper.class);
    return new SplashNewsListener(router, dialogHelper);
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
