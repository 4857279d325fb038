/*
 * Injects an InfoBinding into mBinding and a Router into mRouter on the given InfoFragment,
 * reading both from the scope.
 */
package com.dorlavan.smarttracker.presentation.ui.info;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class InfoFragment__MemberInjector implements MemberInjector<InfoFragment> {
  @Override
  public void inject(InfoFragment target, Scope scope) {
    target.mBinding = scope.getInstance(com.dorlavan.smarttracker.presentation.ui.info.InfoBinding.class);
    target.mRouter = scope.getInstance(com.dorlavan.smarttracker.presentation.route.Router.class);
  }
}
