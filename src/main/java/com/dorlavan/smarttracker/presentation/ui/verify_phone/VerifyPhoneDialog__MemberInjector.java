/*
 * Sets a VerifyPhoneDialog's mBinding field to the VerifyPhoneBinding resolved from the given
 * scope, overwriting any earlier value.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyPhoneDialog__MemberInjector
    implements MemberInjector<VerifyPhoneDialog> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(VerifyPhoneDialog target, Scope scope) {
    target.mBinding = (VerifyPhoneBinding) scope.getInstance(VerifyPhoneBinding.class);
  }
}
