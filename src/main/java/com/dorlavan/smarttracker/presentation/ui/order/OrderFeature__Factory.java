/*
 * Gives Toothpick an OrderFeature wired to the OrdersInteractor, SchedulersProvider and RxHolder
 * found in the caller's scope.
 */
package com.dorlavan.smarttracker.presentation.ui.order;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.common.RxHolder;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderFeature__Factory implements Factory<OrderFeature> {
  public OrderFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    OrdersInteractor ordersInteractor = scope.getInstance(OrdersInteractor.class);
    // The scheduler provider and RxHolder are resolved inline, left to right, after the
    // interactor. The constructor takes them as interactor, schedulers, then RxHolder.
    return new OrderFeature(ordersInteractor, scope.getInstance(SchedulersProvider.class), scope.getInstance(RxHolder.class));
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
