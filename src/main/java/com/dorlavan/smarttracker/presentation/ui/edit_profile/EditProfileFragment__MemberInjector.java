/*
 * Fills an edit-profile fragment's binding, router and dialog helper fields from the given scope;
 * the binding's factory itself requests an EditProfileFragment from that same scope.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditProfileFragment__MemberInjector implements MemberInjector<EditProfileFragment> {
  @Override
  public void inject(EditProfileFragment target, Scope scope) {
    target.mBinding = scope.getInstance(EditProfileBinding.class);
    target.mRouter = scope.getInstance(Router.class);
    target.mDialogHelper = scope.getInstance(DialogHelper.class);
  }
}
