/*
 * Creates a SavingDialog with its no-argument constructor and injects its fields from the
 * requesting scope before returning it.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SavingDialog__Factory implements Factory<SavingDialog> {
  /**
   * This factory keeps a single member injector and reuses it for each dialog it creates.
   */
  private MemberInjector<SavingDialog> memberInjector = new SavingDialog__MemberInjector();

  @Override
  public SavingDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavingDialog fragment = new SavingDialog();
    // Injection has to come before the return so the dialog is handed out with mBinding already
    // set.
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
