/*
 * Builds a RegistrationNewsListener from a ToastHelper, a Router and a DialogHelper found in the
 * caller's scope, fetched in that order and passed to the constructor in the same order. The scope
 * is used unchanged and both annotation flags are false, so the factory neither ties the listener
 * to a scope nor flags it as a singleton.
 */
package com.dorlavan.smarttracker.presentation.ui.registration;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationNewsListener__Factory implements Factory<RegistrationNewsListener> {

  
  @Override
  public RegistrationNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new RegistrationNewsListener(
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
