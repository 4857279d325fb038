/*
 * Creates AuthorizationFragment instances: each is built with no arguments and then injected from
 * the same scope by the stored member injector, which sets its mBinding and mRouter.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthorizationFragment__Factory implements Factory<AuthorizationFragment> {
  /**
   * Held in a field so the same injector serves every fragment this factory builds.
   */
  private MemberInjector<AuthorizationFragment> memberInjector = new AuthorizationFragment__MemberInjector();

  @Override
  public AuthorizationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthorizationFragment fragment = new AuthorizationFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
