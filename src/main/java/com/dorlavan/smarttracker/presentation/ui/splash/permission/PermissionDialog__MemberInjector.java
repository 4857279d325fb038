/*
 * Sets a PermissionDialog's mBinding field by resolving a PermissionBinding from the given scope;
 * that binding's factory then asks the same scope for a PermissionDialog and a SplashFeature.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PermissionDialog__MemberInjector implements MemberInjector<PermissionDialog> {
  @Override public void inject(PermissionDialog target, Scope scope) {
    target.mBinding = (com.dorlavan.smarttracker.presentation.ui.splash.permission.PermissionBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.splash.permission.PermissionBinding.class);
  }
}
