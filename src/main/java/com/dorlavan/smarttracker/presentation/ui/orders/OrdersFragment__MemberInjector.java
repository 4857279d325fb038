/*
 * Sets an OrdersFragment's mBinding and mRouter fields directly from the given scope, which is why
 * those fields cannot be private.
 */
package com.dorlavan.smarttracker.presentation.ui.orders;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrdersFragment__MemberInjector implements MemberInjector<OrdersFragment> {
  @Override public void inject(OrdersFragment target, Scope scope) {
    target.mBinding = scope.getInstance(OrdersBinding.class);
    target.mRouter = scope.getInstance(Router.class);
  }
}
