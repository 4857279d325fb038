/*
 * Creates AgreementFragment instances for Toothpick in two steps: construct with no arguments,
 * then inject mBinding and mRouter from the same scope through the member injector.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AgreementFragment__Factory implements Factory<AgreementFragment> {
  private MemberInjector<AgreementFragment> memberInjector = new AgreementFragment__MemberInjector();

  @Override
  public AgreementFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AgreementFragment fragment = new AgreementFragment();
    // Injection happens before return, so callers receive a fragment whose fields are already set
    // from the scope.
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
