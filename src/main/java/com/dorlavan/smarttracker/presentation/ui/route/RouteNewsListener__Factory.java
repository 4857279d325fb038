/*
 * Builds a RouteNewsListener by resolving a ToastHelper from the supplied scope and passing it to
 * the constructor.
 */
package com.dorlavan.smarttracker.presentation.ui.route;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class RouteNewsListener__Factory implements Factory<RouteNewsListener> {
  @Override
  @SuppressWarnings("unchecked")
  public RouteNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = (ToastHelper) targetScope.getInstance(com.dorlavan.smarttracker.presentation.common.ToastHelper.class);
    return new RouteNewsListener(toastHelper);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false for both flags leaves the listener unscoped, so Toothpick does not tie it to a
   * scope annotation.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
