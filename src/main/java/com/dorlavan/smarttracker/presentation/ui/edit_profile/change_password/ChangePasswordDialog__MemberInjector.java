/*
 * Sets the dialog's mBinding field to the ChangePasswordBinding that the given scope resolves. The
 * field is assigned directly, so it must be visible to this package rather than private.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangePasswordDialog__MemberInjector implements MemberInjector<ChangePasswordDialog> {
  @Override
  public void inject(ChangePasswordDialog target, Scope scope) {
    target.mBinding = (com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password.ChangePasswordBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password.ChangePasswordBinding.class);
  }
}
