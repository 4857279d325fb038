/*
 * Creates a SavingDialog with its no-argument constructor, then sets its injected fields through
 * SavingDialog__MemberInjector, using the scope the caller passes in.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavingDialog__Factory implements Factory<SavingDialog> {
  private MemberInjector<SavingDialog> memberInjector = new SavingDialog__MemberInjector();

  @Override
  public SavingDialog createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavingDialog instance = new SavingDialog();
    // Injection runs after construction, so the dialog's binding field is still unset inside its
    // constructor.
    memberInjector.inject(instance, scope);
    return instance;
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
