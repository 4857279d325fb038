/*
 * Sets the dialog's mBinding field to the DeleteAvatarBinding that the given scope supplies;
 * nothing else on the dialog is touched.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteAvatarDialog__MemberInjector implements MemberInjector<DeleteAvatarDialog> {

  @Override
  public void inject(DeleteAvatarDialog target, Scope scope) {
    // Assigned directly, so mBinding must stay visible to this package.
    target.mBinding = ((com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarBinding.class));
  }

}
