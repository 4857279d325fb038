/*
 * Builds an AgreementBinding for Toothpick from the AgreementFragment that the requesting scope
 * supplies, using the scope unchanged and declaring no singleton or scope annotation.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AgreementBinding__Factory implements Factory<AgreementBinding> {
  @Override
  public AgreementBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The fragment comes from the scope rather than from a constructor call, so the binding gets
    // whatever AgreementFragment that scope resolves to.
    AgreementFragment component0 = targetScope.getInstance(AgreementFragment.class);
    return new AgreementBinding(component0);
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
