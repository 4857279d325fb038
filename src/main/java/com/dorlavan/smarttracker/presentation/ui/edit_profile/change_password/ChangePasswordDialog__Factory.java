/*
 * Creates a ChangePasswordDialog with its no-argument constructor, then fills its injected fields
 * through the dialog's member injector, using the scope the request came from.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ChangePasswordDialog__Factory implements Factory<ChangePasswordDialog> {
  /**
   * This factory keeps one injector object and reuses it for every dialog it creates.
   */
  private MemberInjector<ChangePasswordDialog> memberInjector = new ChangePasswordDialog__MemberInjector();

  @Override
  public ChangePasswordDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChangePasswordDialog fragment = new ChangePasswordDialog();
    // Field injection runs before the dialog is returned, so callers get it with its binding
    // already set.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
