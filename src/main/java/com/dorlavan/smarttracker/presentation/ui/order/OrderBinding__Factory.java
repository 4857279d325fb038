/*
 * Builds an OrderBinding for Toothpick from the OrderFragment, OrderFeature and OrderNewsListener
 * in the caller's scope, and resolves them one after another in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.order;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderBinding__Factory implements Factory<OrderBinding> {
  public OrderBinding createInstance(Scope scope) {
    scope = getTargetScope(scope);
    OrderFragment orderFragment = scope.getInstance(OrderFragment.class);
    OrderFeature orderFeature = scope.getInstance(OrderFeature.class);
    OrderNewsListener orderNewsListener = scope.getInstance(OrderNewsListener.class);
    return new OrderBinding(orderFragment, orderFeature, orderNewsListener);
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Both annotation flags are false, so the factory asks for no caching, and getTargetScope keeps
   * the scope it was given.
   */
  public boolean hasScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
