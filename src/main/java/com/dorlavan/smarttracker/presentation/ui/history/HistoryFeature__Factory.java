/*
 * Constructs a HistoryFeature from an OrdersInteractor and a SchedulersProvider, both looked up in
 * the scope passed to createInstance. Both flag methods return false, so Toothpick treats the type
 * as unscoped and this factory builds a new object on every call.
 */
package com.dorlavan.smarttracker.presentation.ui.history;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class HistoryFeature__Factory
    implements Factory<HistoryFeature> {
  @Override
  public HistoryFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrdersInteractor ordersInteractor = targetScope.getInstance(OrdersInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // The arguments follow the HistoryFeature constructor's order, with the interactor before the
    // schedulers.
    return new HistoryFeature(ordersInteractor, schedulersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
