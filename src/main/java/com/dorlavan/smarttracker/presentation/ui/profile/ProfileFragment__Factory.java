/*
 * Creates a ProfileFragment with its no-argument constructor, then fills its fields through
 * ProfileFragment__MemberInjector in the same scope.
 */
package com.dorlavan.smarttracker.presentation.ui.profile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__Factory implements Factory<ProfileFragment> {
  private MemberInjector<ProfileFragment> memberInjector = new ProfileFragment__MemberInjector();

  @Override public ProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileFragment profileFragment = new ProfileFragment();
    // Fields are injected before the fragment is returned, so callers receive it with its binding,
    // router and dialog helper already set.
    memberInjector.inject(profileFragment, targetScope);
    return profileFragment;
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
