/*
 * Creates a CropFeature from two dependencies taken from the given Toothpick scope, the profile
 * interactor and the schedulers provider, and passes them to its constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.crop;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class CropFeature__Factory implements Factory<CropFeature> {
  @Override
  public CropFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ProfileInteractor instance0 = scope.getInstance(ProfileInteractor.class);
    SchedulersProvider instance1 = scope.getInstance(SchedulersProvider.class);
    // The argument order must match the CropFeature constructor; each call to this method builds a
    // new feature object.
    return new CropFeature(instance0, instance1);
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
