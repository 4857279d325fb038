/*
 * Creates OrderFragment instances for Toothpick by calling the no-argument constructor and then
 * running OrderFragment__MemberInjector against the target scope. The fragment's injected fields
 * are therefore set before it is returned.
 */
package com.dorlavan.smarttracker.presentation.ui.order;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrderFragment__Factory implements Factory<OrderFragment> {
  /**
   * This injector is shared across every createInstance call.
   */
  private MemberInjector<OrderFragment> memberInjector = new OrderFragment__MemberInjector();

  public OrderFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrderFragment orderFragment = new OrderFragment();
    this.memberInjector.inject(orderFragment, targetScope);
    return orderFragment;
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
