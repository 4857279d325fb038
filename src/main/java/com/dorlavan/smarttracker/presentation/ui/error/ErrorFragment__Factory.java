/*
 * Creates an ErrorFragment with its no-argument constructor and runs its member injector in the
 * requesting scope, which sets both the binding and the router before the fragment is returned.
 */
package com.dorlavan.smarttracker.presentation.ui.error;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ErrorFragment__Factory implements Factory<ErrorFragment> {
  /**
   * This factory keeps one injector and reuses it for each fragment it creates.
   */
  private MemberInjector<ErrorFragment> memberInjector = new ErrorFragment__MemberInjector();

  @Override
  public ErrorFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorFragment fragment = new ErrorFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
