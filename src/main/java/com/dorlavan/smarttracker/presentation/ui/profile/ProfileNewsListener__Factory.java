/*
 * Builds a ProfileNewsListener from a ToastHelper, a Router and a DialogHelper. Each is resolved
 * from the requesting scope and passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.profile;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileNewsListener__Factory implements Factory<ProfileNewsListener> {
  @Override public ProfileNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);
    // Router and DialogHelper are the same types injected into ProfileFragment, so the listener
    // and the fragment hold one instance of each only if the scope binds them as shared.
    Router router = targetScope.getInstance(Router.class);
    DialogHelper dialogHelper = targetScope.getInstance(DialogHelper.class);
    return new ProfileNewsListener(toastHelper, router, dialogHelper);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
