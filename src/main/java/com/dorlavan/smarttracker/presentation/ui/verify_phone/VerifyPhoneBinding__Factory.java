/*
 * Builds a VerifyPhoneBinding from the VerifyPhoneDialog, VerifyPhoneFeature and
 * VerifyPhoneNewsListener that the caller's Toothpick scope resolves, fetched in that order.
 * Neither annotation flag is set, so each request creates a new binding.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyPhoneBinding__Factory implements Factory<VerifyPhoneBinding> {
  @Override
  @SuppressWarnings("unchecked")
  public VerifyPhoneBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dialog is looked up in the same scope, so whatever that scope returns for
    // VerifyPhoneDialog becomes this binding's view.
    VerifyPhoneDialog view =
        (VerifyPhoneDialog) targetScope.getInstance(VerifyPhoneDialog.class);
    VerifyPhoneFeature feature =
        (VerifyPhoneFeature) targetScope.getInstance(VerifyPhoneFeature.class);
    VerifyPhoneNewsListener newsListener =
        (VerifyPhoneNewsListener) targetScope.getInstance(VerifyPhoneNewsListener.class);
    VerifyPhoneBinding verifyPhoneBinding =
        new VerifyPhoneBinding((VerifyPhoneDialog) view, (VerifyPhoneFeature) feature,
            (VerifyPhoneNewsListener) newsListener);
    return verifyPhoneBinding;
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
