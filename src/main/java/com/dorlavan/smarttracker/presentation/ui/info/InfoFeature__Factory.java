/*
 * Builds an InfoFeature from a ProfileInteractor and a SchedulersProvider, both fetched from the
 * incoming scope. With no scope or singleton annotation declared, getTargetScope returns its
 * argument and every createInstance call produces a separate feature object.
 */
package com.dorlavan.smarttracker.presentation.ui.info;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class InfoFeature__Factory
    implements Factory<InfoFeature> {
  @Override
  public InfoFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If either lookup throws, no InfoFeature is constructed.
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    return new InfoFeature(profileInteractor, schedulersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
