/*
 * Builds a RegistrationBinding from the RegistrationFragment, RegistrationFeature and
 * RegistrationNewsListener taken from the caller's scope, in constructor order. The fragment's
 * injector asks the scope for a RegistrationBinding while this constructor asks it for the
 * fragment, so the two are tied together through the scope.
 */
package com.dorlavan.smarttracker.presentation.ui.registration;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationBinding__Factory implements Factory<RegistrationBinding> {

  
  @Override
  public RegistrationBinding createInstance(Scope scope) {
    // getTargetScope returns its argument, so this reassignment and each later getTargetScope call
    // all resolve against the caller's scope.
    scope = getTargetScope(scope);
    return new RegistrationBinding(
        (com.dorlavan.smarttracker.presentation.ui.registration.RegistrationFragment) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.registration.RegistrationFragment.class),
        (com.dorlavan.smarttracker.presentation.ui.registration.RegistrationFeature) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.registration.RegistrationFeature.class),
        (com.dorlavan.smarttracker.presentation.ui.registration.RegistrationNewsListener) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.registration.RegistrationNewsListener.class)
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
