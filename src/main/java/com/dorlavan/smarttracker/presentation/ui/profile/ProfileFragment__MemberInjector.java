/*
 * Writes a ProfileFragment's mBinding, mRouter and mDialogHelper fields straight from the given
 * scope, one lookup per field in that order, so these fields cannot be private.
 */
package com.dorlavan.smarttracker.presentation.ui.profile;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__MemberInjector implements MemberInjector<ProfileFragment> {
  @Override public void inject(ProfileFragment target, Scope scope) {
    target.mBinding = scope.getInstance(ProfileBinding.class);
    target.mRouter = scope.getInstance(Router.class);
    target.mDialogHelper = scope.getInstance(DialogHelper.class);
  }
}
