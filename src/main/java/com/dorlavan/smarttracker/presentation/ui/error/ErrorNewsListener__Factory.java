/*
 * Builds an ErrorNewsListener from the ToastHelper and the Router resolved in the requesting
 * scope. Unlike the other news listeners here, it takes no fragment or dialog, only these two
 * objects.
 */
package com.dorlavan.smarttracker.presentation.ui.error;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ErrorNewsListener__Factory implements Factory<ErrorNewsListener> {
  @Override
  public ErrorNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);
    // The Router is the same type the ErrorFragment receives through field injection.
    Router router = targetScope.getInstance(Router.class);
    return new ErrorNewsListener(toastHelper, router);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
