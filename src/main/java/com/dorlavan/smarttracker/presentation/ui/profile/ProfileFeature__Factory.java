/*
 * Creates a ProfileFeature from a ProfileInteractor, an ImagePickerInteractor, a
 * PhoneCodesInteractor and a SchedulersProvider, all looked up in the requesting scope and handed
 * to the constructor together.
 */
package com.dorlavan.smarttracker.presentation.ui.profile;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor;
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileFeature__Factory implements Factory<ProfileFeature> {
  @Override public ProfileFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    ImagePickerInteractor imagePickerInteractor = targetScope.getInstance(ImagePickerInteractor.class);
    PhoneCodesInteractor phoneCodesInteractor = targetScope.getInstance(PhoneCodesInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // Arguments are matched to the constructor by position, so the order here must follow its
    // parameter list.
    return new ProfileFeature(profileInteractor, imagePickerInteractor, phoneCodesInteractor, schedulersProvider);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false means this factory does not make ProfileFeature one instance per scope.
   * ChangeAvatarBinding also asks for ProfileFeature, so both bindings share one feature only if
   * the scope binds it that way.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
