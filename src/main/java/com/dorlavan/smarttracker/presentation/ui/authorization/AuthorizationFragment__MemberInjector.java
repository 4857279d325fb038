/*
 * Injects an AuthorizationFragment's mBinding and mRouter from the given scope.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorizationFragment__MemberInjector implements MemberInjector<AuthorizationFragment> {
  @Override
  public void inject(AuthorizationFragment target, Scope scope) {
    // When the binding is built by its factory, resolving it also pulls the AuthorizationFeature
    // and the news listener from this scope.
    target.mBinding = scope.getInstance(AuthorizationBinding.class);
    target.mRouter = scope.getInstance(Router.class);
  }
}
