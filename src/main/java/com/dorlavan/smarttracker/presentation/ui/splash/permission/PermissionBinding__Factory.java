/*
 * Builds a PermissionBinding from a PermissionDialog and a SplashFeature, both resolved from the
 * scope passed in, so the dialog is linked to the same feature type that SplashBinding uses.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission;

import com.dorlavan.smarttracker.presentation.ui.splash.SplashFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class PermissionBinding__Factory implements Factory<PermissionBinding> {
  @Override
  @SuppressWarnings("unchecked")
  public PermissionBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PermissionDialog permissionDialog = (PermissionDialog) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.splash.permission.PermissionDialog.class);
    // If the scope builds SplashFeature through SplashFeature__Factory, all eight of that
    // feature's dependencies must also be resolvable from this scope.
    SplashFeature splashFeature = (SplashFeature) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.splash.SplashFeature.class);
    return new PermissionBinding(permissionDialog, splashFeature);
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
