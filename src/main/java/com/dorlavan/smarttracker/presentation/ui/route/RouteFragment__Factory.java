/*
 * Creates a RouteFragment with its no-argument constructor, then fills its injected fields through
 * RouteFragment__MemberInjector, using the scope passed in for both steps.
 */
package com.dorlavan.smarttracker.presentation.ui.route;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RouteFragment__Factory implements Factory<RouteFragment> {
  /**
   * One injector object is made per factory and reused for every fragment that factory creates.
   */
  private MemberInjector<com.dorlavan.smarttracker.presentation.ui.route.RouteFragment> memberInjector = new com.dorlavan.smarttracker.presentation.ui.route.RouteFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public RouteFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouteFragment routeFragment = new RouteFragment();
    memberInjector.inject(routeFragment, targetScope);
    return routeFragment;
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
