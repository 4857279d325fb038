/*
 * Sets HistoryFragment's mBinding to a HistoryBinding and its mRouter to a Router, both taken from
 * the supplied scope.
 */
package com.dorlavan.smarttracker.presentation.ui.history;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class HistoryFragment__MemberInjector implements MemberInjector<HistoryFragment> {
  @Override
  public void inject(HistoryFragment target, Scope scope) {
    // Resolving a HistoryBinding in turn asks the scope for a HistoryFragment.
    target.mBinding = scope.getInstance(com.dorlavan.smarttracker.presentation.ui.history.HistoryBinding.class);
    target.mRouter = scope.getInstance(com.dorlavan.smarttracker.presentation.route.Router.class);
  }
}
