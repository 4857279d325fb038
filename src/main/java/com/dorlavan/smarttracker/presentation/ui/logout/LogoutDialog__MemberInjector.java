/*
 * Sets only the mBinding field of a LogoutDialog, to a LogoutBinding from the scope; unlike the
 * fragment injectors, it injects no Router.
 */
package com.dorlavan.smarttracker.presentation.ui.logout;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LogoutDialog__MemberInjector implements MemberInjector<LogoutDialog> {
  @Override
  public void inject(LogoutDialog target, Scope scope) {
    target.mBinding = scope.getInstance(com.dorlavan.smarttracker.presentation.ui.logout.LogoutBinding.class);
  }
}
