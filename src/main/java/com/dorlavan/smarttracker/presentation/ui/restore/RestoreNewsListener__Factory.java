/*
 * Builds a RestoreNewsListener from a ToastHelper, a Router and a DialogHelper taken from the
 * caller's scope, in constructor order; the same three types feed
 * RegistrationNewsListener__Factory. The scope is used as given, and with both annotation flags
 * false the factory neither binds the listener to a scope nor marks it as a singleton.
 */
package com.dorlavan.smarttracker.presentation.ui.restore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RestoreNewsListener__Factory implements Factory<RestoreNewsListener> {

  
  @Override
  public RestoreNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new RestoreNewsListener(
        (com.dorlavan.smarttracker.presentation.common.ToastHelper) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.common.ToastHelper.class),
        (com.dorlavan.smarttracker.presentation.route.Router) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.route.Router.class),
        (com.dorlavan.smarttracker.presentation.common.DialogHelper) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.common.DialogHelper.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
