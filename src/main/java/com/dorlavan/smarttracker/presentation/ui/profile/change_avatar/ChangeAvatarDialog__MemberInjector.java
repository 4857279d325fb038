/*
 * Sets a ChangeAvatarDialog's mBinding field from the given scope; it is the single field this
 * injector fills.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeAvatarDialog__MemberInjector implements MemberInjector<ChangeAvatarDialog> {
  @Override public void inject(ChangeAvatarDialog target, Scope scope) {
    target.mBinding = scope.getInstance(ChangeAvatarBinding.class);
  }
}
