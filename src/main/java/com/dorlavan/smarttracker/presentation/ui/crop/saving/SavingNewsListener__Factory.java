/*
 * Builds a SavingNewsListener around a SavingDialog taken from the given scope, which is its only
 * dependency.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving;

import toothpick.Factory;
import toothpick.Scope;

public final class SavingNewsListener__Factory implements Factory<SavingNewsListener> {
  @Override
  public SavingNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The dialog is looked up here, not constructed, so which instance the listener gets depends
    // on how the scope binds SavingDialog.
    SavingDialog instance0 = scope.getInstance(SavingDialog.class);
    return new SavingNewsListener(instance0);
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
