/*
 * Assembles a CropBinding by asking the given Toothpick scope for the crop fragment, the crop
 * feature and the crop news listener. It passes them to the binding's constructor in that order,
 * and the scope it searches is the one the caller passes in.
 */
package com.dorlavan.smarttracker.presentation.ui.crop;

import toothpick.Factory;
import toothpick.Scope;

public final class CropBinding__Factory implements Factory<CropBinding> {
  @Override
  public CropBinding createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CropFragment instance0 = scope.getInstance(CropFragment.class);
    CropFeature instance1 = scope.getInstance(CropFeature.class);
    CropNewsListener instance2 = scope.getInstance(CropNewsListener.class);
    return new CropBinding(instance0, instance1, instance2);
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
