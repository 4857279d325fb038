/*
 * Builds a RestoreFeature from a RestoreApi, a PhoneCodesInteractor, a SchedulersProvider and a
 * VerifyPhoneFeature, each taken from the caller's scope in that order. Apart from the API type,
 * the dependency list matches RegistrationFeature__Factory, so both features receive the same
 * kinds of helpers from their scopes. No scope or singleton annotation is reported.
 */
package com.dorlavan.smarttracker.presentation.ui.restore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RestoreFeature__Factory implements Factory<RestoreFeature> {

  
  @Override
  public RestoreFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new RestoreFeature(
        (com.dorlavan.smarttracker.domain.api.RestoreApi) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.domain.api.RestoreApi.class),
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

  
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
