/*
 * Creates PermissionDialog instances for Toothpick: construct with no arguments, then let the
 * member injector set mBinding from the same scope before returning the dialog.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PermissionDialog__Factory implements Factory<PermissionDialog> {
  private MemberInjector<PermissionDialog> memberInjector = new PermissionDialog__MemberInjector();

  @Override
  public PermissionDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PermissionDialog fragment = new PermissionDialog();
    // Without this step the returned dialog would have no mBinding assigned.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
