/*
 * Produces HistoryFragment objects by calling the no-argument constructor and then letting a
 * HistoryFragment__MemberInjector set its fields from the same scope, so callers receive a fully
 * injected fragment.
 */
package com.dorlavan.smarttracker.presentation.ui.history;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class HistoryFragment__Factory
    implements Factory<HistoryFragment> {
  /**
   * Created once with the factory and shared by every createInstance call.
   */
  private MemberInjector<HistoryFragment> memberInjector = new com.dorlavan.smarttracker.presentation.ui.history.HistoryFragment__MemberInjector();

  @Override
  public HistoryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HistoryFragment target = new HistoryFragment();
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
