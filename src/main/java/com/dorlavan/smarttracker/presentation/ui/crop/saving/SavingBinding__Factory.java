/*
 * Builds a SavingBinding for the saving dialog from three scope lookups, the SavingDialog, the
 * CropFeature and the SavingNewsListener, passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving;

import com.dorlavan.smarttracker.presentation.ui.crop.CropFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class SavingBinding__Factory implements Factory<SavingBinding> {
  @Override
  public SavingBinding createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavingDialog instance0 = scope.getInstance(SavingDialog.class);
    // CropFeature comes from the parent crop package, so the scope used for the saving dialog must
    // also be able to supply it.
    CropFeature instance1 = scope.getInstance(CropFeature.class);
    SavingNewsListener instance2 = scope.getInstance(SavingNewsListener.class);
    return new SavingBinding(instance0, instance1, instance2);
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
