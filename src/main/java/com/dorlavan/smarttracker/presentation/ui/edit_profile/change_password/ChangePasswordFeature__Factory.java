/*
 * Supplies ChangePasswordFeature instances by looking up the profile interactor and the schedulers
 * provider in the requesting scope and handing them to the feature's constructor, interactor
 * first.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ChangePasswordFeature__Factory implements Factory<ChangePasswordFeature> {
  @Override
  public ChangePasswordFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    return new ChangePasswordFeature(profileInteractor, schedulersProvider);
  }

  /**
   * Returning false means the feature is not tied to a named scope, so it is built in whatever
   * scope asks for it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means this factory asks for no single cached instance per scope.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
