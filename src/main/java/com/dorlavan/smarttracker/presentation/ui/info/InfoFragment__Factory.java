/*
 * Returns InfoFragment instances made with the no-argument constructor and then field-injected by
 * an InfoFragment__MemberInjector against the same scope used for creation.
 */
package com.dorlavan.smarttracker.presentation.ui.info;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class InfoFragment__Factory
    implements Factory<InfoFragment> {
  /**
   * Instantiated once per factory, so every fragment this factory makes goes through this same
   * injector.
   */
  private MemberInjector<InfoFragment> memberInjector = new com.dorlavan.smarttracker.presentation.ui.info.InfoFragment__MemberInjector();

  @Override
  public InfoFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InfoFragment target = new InfoFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
