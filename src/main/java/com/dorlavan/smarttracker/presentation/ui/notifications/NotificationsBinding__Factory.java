/*
 * Builds a NotificationsBinding for Toothpick by taking the fragment, feature and news listener
 * from the given scope and passing them to its constructor. The three lookups run in source order,
 * and each may create its own dependencies first.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsBinding__Factory implements Factory<NotificationsBinding> {
  public NotificationsBinding createInstance(Scope scope) {
    // The class has no scope annotation, so getTargetScope returns the caller's scope unchanged.
    scope = getTargetScope(scope);
    NotificationsFragment notificationsFragment = scope.getInstance(NotificationsFragment.class);
    NotificationsFeature notificationsFeature = scope.getInstance(NotificationsFeature.class);
    NotificationsNewsListener notificationsNewsListener = scope.getInstance(NotificationsNewsListener.class);
    return new NotificationsBinding(notificationsFragment, notificationsFeature, notificationsNewsListener);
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
