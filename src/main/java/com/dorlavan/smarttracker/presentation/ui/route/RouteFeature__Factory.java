/*
 * Builds a RouteFeature from a RoutesInteractor and a SchedulersProvider, both resolved from the
 * scope it is handed and passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.route;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.RoutesInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class RouteFeature__Factory implements Factory<RouteFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public RouteFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RoutesInteractor routesInteractor = (RoutesInteractor) targetScope.getInstance(com.dorlavan.smarttracker.presentation.interactor.RoutesInteractor.class);
    SchedulersProvider schedulersProvider = (SchedulersProvider) targetScope.getInstance(com.dorlavan.smarttracker.domain.SchedulersProvider.class);
    return new RouteFeature(routesInteractor, schedulersProvider);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags return false, so Toothpick sees no scope annotation and no singleton-in-scope
   * marker and does not tie this factory to one particular scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
