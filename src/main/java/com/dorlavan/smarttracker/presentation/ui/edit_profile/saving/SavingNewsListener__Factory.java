/*
 * Creates a SavingNewsListener whose only dependency is the SavingDialog resolved from the
 * requesting scope. No scope annotation or singleton flag is declared, so each request produces a
 * new listener.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SavingNewsListener__Factory implements Factory<SavingNewsListener> {
  @Override
  public SavingNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavingDialog component = targetScope.getInstance(SavingDialog.class);
    return new SavingNewsListener(component);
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
