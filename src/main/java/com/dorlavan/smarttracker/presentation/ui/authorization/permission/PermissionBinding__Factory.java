/*
 * Builds a PermissionBinding for Toothpick from the PermissionDialog and the AuthorizationFeature
 * found in the requesting scope.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission;

import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationFeature;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PermissionBinding__Factory implements Factory<PermissionBinding> {
  @Override
  public PermissionBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PermissionDialog component0 = targetScope.getInstance(PermissionDialog.class);
    // AuthorizationBinding also asks for AuthorizationFeature, and this factory declares no
    // singleton, so whether the two bindings share one feature depends on how the scope binds that
    // type.
    AuthorizationFeature component1 = targetScope.getInstance(AuthorizationFeature.class);
    return new PermissionBinding(component0, component1);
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
