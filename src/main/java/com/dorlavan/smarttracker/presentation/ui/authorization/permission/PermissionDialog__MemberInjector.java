/*
 * Sets a PermissionDialog's mBinding to a PermissionBinding resolved from the given scope;
 * building that binding asks the scope for a PermissionDialog in turn.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PermissionDialog__MemberInjector implements MemberInjector<PermissionDialog> {
  @Override
  public void inject(PermissionDialog target, Scope scope) {
    target.mBinding = scope.getInstance(PermissionBinding.class);
  }
}
