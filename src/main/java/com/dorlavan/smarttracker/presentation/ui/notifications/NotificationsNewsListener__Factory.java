/*
 * Builds a NotificationsNewsListener from the ToastHelper and Router resolved in the caller's
 * scope. The factory holds no state, so each createInstance call returns a new listener.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsNewsListener__Factory implements Factory<NotificationsNewsListener> {
  public NotificationsNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ToastHelper toastHelper = scope.getInstance(ToastHelper.class);
    // Router is looked up inline after ToastHelper, matching the constructor's parameter order.
    return new NotificationsNewsListener(toastHelper, scope.getInstance(Router.class));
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
