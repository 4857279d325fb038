/*
 * Builds a LogoutNewsListener from a ToastHelper, a Router and the LogoutDialog, all taken from
 * the caller's scope and passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.logout;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LogoutNewsListener__Factory
    implements Factory<LogoutNewsListener> {
  @Override
  public LogoutNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);
    Router router = targetScope.getInstance(Router.class);
    // LogoutBinding__Factory also resolves the dialog, so whether both receive one object depends
    // on how the scope binds LogoutDialog.
    LogoutDialog dialog = targetScope.getInstance(LogoutDialog.class);
    return new LogoutNewsListener(toastHelper, router, dialog);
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
