/*
 * Sets a RestoreFragment's mBinding and then mRouter from the given scope by direct field
 * assignment, so both fields must stay visible to this package.
 */
package com.dorlavan.smarttracker.presentation.ui.restore;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RestoreFragment__MemberInjector implements MemberInjector<RestoreFragment> {

  @Override
  public void inject(RestoreFragment target, Scope scope) {
    target.mBinding = ((com.dorlavan.smarttracker.presentation.ui.restore.RestoreBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.restore.RestoreBinding.class));
    // Fetched after the binding, whose creation itself needs a RestoreFragment from the scope.
    target.mRouter = ((com.dorlavan.smarttracker.presentation.route.Router) scope.getInstance(com.dorlavan.smarttracker.presentation.route.Router.class));
  }

}
