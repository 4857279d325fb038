/*
 * Injects the fragment's two fields from the given scope: mBinding gets the ErrorBinding and
 * mRouter gets the Router. Both are assigned directly, so neither field can be private.
 */
package com.dorlavan.smarttracker.presentation.ui.error;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ErrorFragment__MemberInjector implements MemberInjector<ErrorFragment> {
  @Override
  public void inject(ErrorFragment target, Scope scope) {
    target.mBinding = (com.dorlavan.smarttracker.presentation.ui.error.ErrorBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.error.ErrorBinding.class);
    target.mRouter = (com.dorlavan.smarttracker.presentation.route.Router) scope.getInstance(com.dorlavan.smarttracker.presentation.route.Router.class);
  }
}
