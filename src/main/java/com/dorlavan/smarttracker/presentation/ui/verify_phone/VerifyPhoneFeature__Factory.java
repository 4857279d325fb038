/*
 * Builds a VerifyPhoneFeature from four dependencies taken from the caller's Toothpick scope: a
 * RegistrationApi, a RestoreApi, a ReadSmsInteractor and a SchedulersProvider. It fetches them one
 * after another and passes them to the constructor in that same order. Neither the scope flag nor
 * the singleton flag is set, so each call makes a new feature.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.domain.api.RegistrationApi;
import com.dorlavan.smarttracker.domain.api.RestoreApi;
import com.dorlavan.smarttracker.presentation.interactor.ReadSmsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyPhoneFeature__Factory implements Factory<VerifyPhoneFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public VerifyPhoneFeature createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all four lookups resolve against the scope
    // passed in.
    Scope targetScope = getTargetScope(scope);
    RegistrationApi registrationApi =
        (RegistrationApi) targetScope.getInstance(RegistrationApi.class);
    RestoreApi restoreApi = (RestoreApi) targetScope.getInstance(RestoreApi.class);
    ReadSmsInteractor readSmsInteractor =
        (ReadSmsInteractor) targetScope.getInstance(ReadSmsInteractor.class);
    SchedulersProvider schedulersProvider =
        (SchedulersProvider) targetScope.getInstance(SchedulersProvider.class);
    VerifyPhoneFeature verifyPhoneFeature =
        new VerifyPhoneFeature((RegistrationApi) registrationApi, (RestoreApi) restoreApi,
            (ReadSmsInteractor) readSmsInteractor, (SchedulersProvider) schedulersProvider);
    return verifyPhoneFeature;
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
