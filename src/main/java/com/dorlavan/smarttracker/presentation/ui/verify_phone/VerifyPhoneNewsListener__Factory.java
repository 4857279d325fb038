/*
 * Makes a VerifyPhoneNewsListener around the ToastHelper resolved from the caller's scope.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyPhoneNewsListener__Factory implements Factory<VerifyPhoneNewsListener> {
  @Override
  @SuppressWarnings("unchecked")
  public VerifyPhoneNewsListener createInstance(Scope scope) {
    // The same scope is returned, so the ToastHelper comes from wherever that scope or its
    // Toothpick parents bind it.
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = (ToastHelper) targetScope.getInstance(ToastHelper.class);
    VerifyPhoneNewsListener verifyPhoneNewsListener =
        new VerifyPhoneNewsListener((ToastHelper) toastHelper);
    return verifyPhoneNewsListener;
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
