/*
 * Fills the dialog's mBinding field with the SavingBinding that the given scope resolves. The
 * field is written directly, so it cannot be private.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavingDialog__MemberInjector implements MemberInjector<SavingDialog> {
  @Override
  public void inject(SavingDialog target, Scope scope) {
    target.mBinding = (com.dorlavan.smarttracker.presentation.ui.edit_profile.saving.SavingBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.edit_profile.saving.SavingBinding.class);
  }
}
