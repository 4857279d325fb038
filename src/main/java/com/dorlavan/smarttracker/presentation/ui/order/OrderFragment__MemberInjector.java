/*
 * Sets an OrderFragment's mBinding, mRouter and mDialogHelper, in that order, by direct assignment
 * from the scope. Because of this, these fields cannot be private to the fragment.
 */
package com.dorlavan.smarttracker.presentation.ui.order;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrderFragment__MemberInjector implements MemberInjector<OrderFragment> {
  public void inject(OrderFragment target, Scope scope) {
    target.mBinding = scope.getInstance(OrderBinding.class);
    target.mRouter = scope.getInstance(Router.class);
    target.mDialogHelper = scope.getInstance(DialogHelper.class);
  }
}
