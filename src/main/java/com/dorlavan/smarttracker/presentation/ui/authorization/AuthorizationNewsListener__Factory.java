/*
 * Builds an AuthorizationNewsListener for Toothpick from a Router, a ToastHelper and a
 * DialogHelper, each taken from the requesting scope and passed to the constructor.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthorizationNewsListener__Factory implements Factory<AuthorizationNewsListener> {
  @Override
  public AuthorizationNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Router is the same type the fragment member injectors request, so when both are resolved in
    // one scope they receive whatever Router that scope provides.
    Router component0 = targetScope.getInstance(Router.class);
    ToastHelper component1 = targetScope.getInstance(ToastHelper.class);
    DialogHelper component2 = targetScope.getInstance(DialogHelper.class);
    return new AuthorizationNewsListener(component0, component1, component2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
