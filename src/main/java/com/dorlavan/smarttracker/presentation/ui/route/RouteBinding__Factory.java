/*
 * Builds a RouteBinding for Toothpick by asking the given scope for a RouteFragment, a
 * RouteFeature and a RouteNewsListener. It passes them to the constructor in that order, and the
 * target scope is the scope it receives.
 */
package com.dorlavan.smarttracker.presentation.ui.route;

import toothpick.Factory;
import toothpick.Scope;

public final class RouteBinding__Factory implements Factory<RouteBinding> {
  @Override
  @SuppressWarnings("unchecked")
  public RouteBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The fragment is looked up, not built here, so the binding gets whatever RouteFragment
    // instance the scope resolves.
    RouteFragment routeFragment = (RouteFragment) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.route.RouteFragment.class);
    RouteFeature routeFeature = (RouteFeature) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.route.RouteFeature.class);
    RouteNewsListener routeNewsListener = (RouteNewsListener) targetScope.getInstance(com.dorlavan.smarttracker.presentation.ui.route.RouteNewsListener.class);
    return new RouteBinding(routeFragment, routeFeature, routeNewsListener);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
