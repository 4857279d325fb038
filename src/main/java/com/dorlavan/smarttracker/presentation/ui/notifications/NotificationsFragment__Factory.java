/*
 * Creates NotificationsFragment instances for Toothpick. Each fragment is built with its
 * no-argument constructor, and then the stored NotificationsFragment__MemberInjector fills its
 * fields from the target scope.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsFragment__Factory implements Factory<NotificationsFragment> {
  /**
   * One injector is kept per factory and reused for every fragment it creates.
   */
  private MemberInjector<NotificationsFragment> memberInjector = new NotificationsFragment__MemberInjector();

  public NotificationsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationsFragment notificationsFragment = new NotificationsFragment();
    this.memberInjector.inject(notificationsFragment, targetScope);
    return notificationsFragment;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
