/*
 * Builds an OrdersNewsListener whose only dependency, a ToastHelper, is resolved from the scope
 * that requests the listener.
 */
package com.dorlavan.smarttracker.presentation.ui.orders;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class OrdersNewsListener__Factory implements Factory<OrdersNewsListener> {
  @Override public OrdersNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);
    return new OrdersNewsListener(toastHelper);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton or scope annotation is declared, so whether one listener is shared across
   * requests depends only on how the scope binds this class.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
