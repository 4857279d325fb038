/*
 * Assembles a ProfileBinding from the profile fragment, the shared MainFeature, the ProfileFeature
 * and the ProfileNewsListener. Each is resolved in the requesting Toothpick scope and passed to
 * the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.profile;

import com.dorlavan.smarttracker.presentation.ui.MainFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileBinding__Factory implements Factory<ProfileBinding> {
  @Override public ProfileBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The fragment is taken from the scope rather than created here, so the binding is tied to
    // whichever ProfileFragment instance the scope resolves.
    ProfileFragment fragment = targetScope.getInstance(ProfileFragment.class);
    MainFeature mainFeature = targetScope.getInstance(MainFeature.class);
    ProfileFeature feature = targetScope.getInstance(ProfileFeature.class);
    ProfileNewsListener newsListener = targetScope.getInstance(ProfileNewsListener.class);
    return new ProfileBinding(fragment, mainFeature, feature, newsListener);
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
