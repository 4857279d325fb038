/*
 * Sets a RouteFragment's mBinding and mRouter fields directly from the given scope, binding first
 * and router second.
 */
package com.dorlavan.smarttracker.presentation.ui.route;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RouteFragment__MemberInjector implements MemberInjector<RouteFragment> {
  @Override public void inject(RouteFragment target, Scope scope) {
    // Resolving RouteBinding goes through a factory that itself asks the scope for a
    // RouteFragment.
    target.mBinding = (com.dorlavan.smarttracker.presentation.ui.route.RouteBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.route.RouteBinding.class);
    target.mRouter = (Router) scope.getInstance(Router.class);
  }
}
