/*
 * Creates a VerifyPhoneDialog through its no-argument constructor, then runs
 * VerifyPhoneDialog__MemberInjector on it with the same scope, so the dialog comes back with
 * mBinding already set.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyPhoneDialog__Factory implements Factory<VerifyPhoneDialog> {
  /**
   * One injector is created with the factory and reused for every dialog it builds; the injector
   * keeps no per-dialog state.
   */
  private MemberInjector<VerifyPhoneDialog> memberInjector =
      new VerifyPhoneDialog__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public VerifyPhoneDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyPhoneDialog verifyPhoneDialog = new VerifyPhoneDialog();
    memberInjector.inject(verifyPhoneDialog, targetScope);
    return verifyPhoneDialog;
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
