/*
 * Creates an EditProfileFeature from five scope lookups: the registration API, the profile
 * interactor, the phone-codes interactor, the schedulers provider and the VerifyPhoneFeature from
 * the verify_phone package. The arguments reach the constructor in exactly that order.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.domain.api.RegistrationApi;
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class EditProfileFeature__Factory implements Factory<EditProfileFeature> {
  @Override
  public EditProfileFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RegistrationApi instance0 = scope.getInstance(RegistrationApi.class);
    ProfileInteractor instance1 = scope.getInstance(ProfileInteractor.class);
    PhoneCodesInteractor instance2 = scope.getInstance(PhoneCodesInteractor.class);
    SchedulersProvider instance3 = scope.getInstance(SchedulersProvider.class);
    // VerifyPhoneFeature belongs to another screen's package, so the scope used here must be able
    // to provide it as well.
    VerifyPhoneFeature instance4 = scope.getInstance(VerifyPhoneFeature.class);
    // Each call builds a new feature; reordering these arguments would break their match with the
    // constructor's parameter list.
    return new EditProfileFeature(instance0, instance1, instance2, instance3, instance4);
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
