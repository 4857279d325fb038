/*
 * Creates an OrdersFeature by resolving the OrdersInteractor and SchedulersProvider from the scope
 * it is requested from, then handing both to the constructor.
 */
package com.dorlavan.smarttracker.presentation.ui.orders;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class OrdersFeature__Factory implements Factory<OrdersFeature> {
  @Override public OrdersFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrdersInteractor interactor = targetScope.getInstance(OrdersInteractor.class);
    SchedulersProvider schedulers = targetScope.getInstance(SchedulersProvider.class);
    return new OrdersFeature(interactor, schedulers);
  }

  /**
   * Returns the given scope unchanged, so the feature's dependencies come from whichever scope
   * asks for it rather than from a specific parent scope.
   */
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
