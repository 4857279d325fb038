/*
 * Builds an AuthorizationBinding for Toothpick from three scope lookups: the fragment, the
 * AuthorizationFeature and the AuthorizationNewsListener, passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthorizationBinding__Factory implements Factory<AuthorizationBinding> {
  @Override
  public AuthorizationBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthorizationFragment component0 = targetScope.getInstance(AuthorizationFragment.class);
    AuthorizationFeature component1 = targetScope.getInstance(AuthorizationFeature.class);
    // When the listener is built by its own factory, it also needs a Router, a ToastHelper and a
    // DialogHelper from this scope, so those must resolve here too.
    AuthorizationNewsListener component2 = targetScope.getInstance(AuthorizationNewsListener.class);
    return new AuthorizationBinding(component0, component1, component2);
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
