/*
 * Creates a RegistrationFragment with its no-argument constructor, then lets
 * RegistrationFragment__MemberInjector fill its binding and router from the caller's scope before
 * returning it.
 */
package com.dorlavan.smarttracker.presentation.ui.registration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationFragment__Factory implements Factory<RegistrationFragment> {
  /**
   * Created once with the factory and reused for every fragment it builds.
   */
  private MemberInjector<RegistrationFragment>  memberInjector=
      new com.dorlavan.smarttracker.presentation.ui.registration.RegistrationFragment__MemberInjector();

  @Override
  public RegistrationFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RegistrationFragment registrationFragment = new RegistrationFragment();
    // Must follow construction, because the injector writes into an instance that already exists.
    memberInjector.inject(registrationFragment, scope);
    return registrationFragment;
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
