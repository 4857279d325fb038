/*
 * Creates an OrdersFragment with its no-argument constructor, then fills its injected fields
 * through OrdersFragment__MemberInjector using the same scope.
 */
package com.dorlavan.smarttracker.presentation.ui.orders;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrdersFragment__Factory implements Factory<OrdersFragment> {
  private MemberInjector<OrdersFragment> memberInjector = new OrdersFragment__MemberInjector();

  @Override public OrdersFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrdersFragment ordersFragment = new OrdersFragment();
    // Injection must come after construction, so the fragment handed back to the caller already
    // holds its binding and router.
    memberInjector.inject(ordersFragment, targetScope);
    return ordersFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
