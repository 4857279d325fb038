/*
 * Gives Toothpick a NotificationsFeature built from the NotificationsInteractor and
 * SchedulersProvider found in the caller's scope.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsFeature__Factory implements Factory<NotificationsFeature> {
  public NotificationsFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    NotificationsInteractor notificationsInteractor = scope.getInstance(NotificationsInteractor.class);
    // The SchedulersProvider is looked up inline, after the interactor, from the same scope.
    return new NotificationsFeature(notificationsInteractor, scope.getInstance(SchedulersProvider.class));
  }

  /**
   * Both annotation flags are false, so the factory asks for no caching, and each createInstance
   * call builds a new feature.
   */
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
