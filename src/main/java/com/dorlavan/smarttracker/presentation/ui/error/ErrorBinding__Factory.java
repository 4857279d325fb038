/*
 * Builds an ErrorBinding from the ErrorFragment, the ErrorFeature and the ErrorNewsListener, each
 * looked up in the requesting scope and passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.error;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ErrorBinding__Factory implements Factory<ErrorBinding> {
  @Override
  public ErrorBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorFragment component = targetScope.getInstance(ErrorFragment.class);
    ErrorFeature feature = targetScope.getInstance(ErrorFeature.class);
    ErrorNewsListener listener = targetScope.getInstance(ErrorNewsListener.class);
    return new ErrorBinding(component, feature, listener);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * The target scope is simply the scope given, so all three lookups above happen in the scope
   * that requested the binding.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
