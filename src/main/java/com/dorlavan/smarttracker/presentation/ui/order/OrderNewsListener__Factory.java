/*
 * Builds an OrderNewsListener from the ToastHelper and Router in the caller's scope. The factory
 * keeps no state, so it returns a new listener on each createInstance call.
 */
package com.dorlavan.smarttracker.presentation.ui.order;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderNewsListener__Factory implements Factory<OrderNewsListener> {
  public OrderNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ToastHelper toastHelper = scope.getInstance(ToastHelper.class);
    // Router is resolved inline after ToastHelper, matching the constructor's parameter order.
    return new OrderNewsListener(toastHelper, scope.getInstance(Router.class));
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
