/*
 * Creates a ChangePasswordNewsListener from the ToastHelper and the ChangePasswordDialog resolved
 * in the requesting scope.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ChangePasswordNewsListener__Factory implements Factory<ChangePasswordNewsListener> {
  @Override
  public ChangePasswordNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);
    // The dialog comes from the scope rather than being constructed here, so the listener receives
    // whatever ChangePasswordDialog instance the scope holds or builds for it.
    ChangePasswordDialog component = targetScope.getInstance(ChangePasswordDialog.class);
    return new ChangePasswordNewsListener(toastHelper, component);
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
