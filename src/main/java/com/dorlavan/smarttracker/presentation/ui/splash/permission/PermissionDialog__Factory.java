/*
 * Creates a PermissionDialog with its no-argument constructor, then fills its injected field
 * through PermissionDialog__MemberInjector, both against the scope passed in.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PermissionDialog__Factory implements Factory<PermissionDialog> {
  /**
   * The injector is created once per factory and reused for each dialog.
   */
  private MemberInjector<com.dorlavan.smarttracker.presentation.ui.splash.permission.PermissionDialog> memberInjector = new com.dorlavan.smarttracker.presentation.ui.splash.permission.PermissionDialog__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public PermissionDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PermissionDialog permissionDialog = new PermissionDialog();
    // mBinding is set only by this call, after the constructor has finished.
    memberInjector.inject(permissionDialog, targetScope);
    return permissionDialog;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
