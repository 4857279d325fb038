/*
 * Builds a RegistrationFeature from four objects taken from the caller's scope: a RegistrationApi,
 * a PhoneCodesInteractor, a SchedulersProvider and a VerifyPhoneFeature. They are fetched one
 * after another in that order, so any that must be created is built before the next is requested,
 * and the constructor receives them in the same order.
 */
package com.dorlavan.smarttracker.presentation.ui.registration;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationFeature__Factory implements Factory<RegistrationFeature> {

  
  @Override
  public RegistrationFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new RegistrationFeature(
        (com.dorlavan.smarttracker.domain.api.RegistrationApi) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.domain.api.RegistrationApi.class),
        (com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor.class),
        (com.dorlavan.smarttracker.domain.SchedulersProvider) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.domain.SchedulersProvider.class),
        (com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.class)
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

  
  /**
   * False: this factory does not bind the feature to any particular scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
