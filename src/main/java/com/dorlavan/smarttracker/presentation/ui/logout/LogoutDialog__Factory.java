/*
 * Creates a LogoutDialog through its no-argument constructor and hands it to a
 * LogoutDialog__MemberInjector, so its fields are filled from the same scope before it is
 * returned.
 */
package com.dorlavan.smarttracker.presentation.ui.logout;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LogoutDialog__Factory
    implements Factory<LogoutDialog> {
  /**
   * One injector per factory, reused for every dialog it builds.
   */
  private MemberInjector<LogoutDialog> memberInjector = new com.dorlavan.smarttracker.presentation.ui.logout.LogoutDialog__MemberInjector();

  @Override
  public LogoutDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LogoutDialog target = new LogoutDialog();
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
