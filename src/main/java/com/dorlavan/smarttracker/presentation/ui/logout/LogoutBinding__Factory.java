/*
 * Puts together a LogoutBinding from the LogoutDialog, LogoutFeature and LogoutNewsListener found
 * in the scope. The dialog fills the place that a fragment view holds in the other bindings.
 */
package com.dorlavan.smarttracker.presentation.ui.logout;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LogoutBinding__Factory
    implements Factory<LogoutBinding> {
  @Override
  public LogoutBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LogoutDialog dialog$$1 = targetScope.getInstance(LogoutDialog.class);
    LogoutFeature feature$$1 = targetScope.getInstance(LogoutFeature.class);
    // The listener's factory asks the scope for a LogoutDialog too, so the dialog type is resolved
    // a second time during this call.
    LogoutNewsListener listener$$1 = targetScope.getInstance(LogoutNewsListener.class);
    return new LogoutBinding(dialog$$1, feature$$1, listener$$1);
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
