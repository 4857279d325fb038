/*
 * Assembles an OrdersBinding from four objects resolved in the caller's Toothpick scope: the
 * orders fragment, the shared MainFeature, the OrdersFeature and the OrdersNewsListener. They are
 * passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.orders;

import com.dorlavan.smarttracker.presentation.ui.MainFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class OrdersBinding__Factory implements Factory<OrdersBinding> {
  @Override public OrdersBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrdersFragment fragment = targetScope.getInstance(OrdersFragment.class);
    MainFeature mainFeature = targetScope.getInstance(MainFeature.class);
    OrdersFeature feature = targetScope.getInstance(OrdersFeature.class);
    OrdersNewsListener newsListener = targetScope.getInstance(OrdersNewsListener.class);
    return new OrdersBinding(fragment, mainFeature, feature, newsListener);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats the binding as unscoped and not as a per-scope
   * singleton. The lookups run in the requesting scope, which getTargetScope returns unchanged.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
