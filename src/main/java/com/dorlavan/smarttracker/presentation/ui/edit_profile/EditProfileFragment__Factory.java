/*
 * Creates an EditProfileFragment with its no-argument constructor, then fills its injected fields
 * through EditProfileFragment__MemberInjector, using the same scope for both steps.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditProfileFragment__Factory implements Factory<EditProfileFragment> {
  private MemberInjector<EditProfileFragment> memberInjector = new EditProfileFragment__MemberInjector();

  @Override
  public EditProfileFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EditProfileFragment instance = new EditProfileFragment();
    // Injection happens after construction, so the injected fields cannot be read in the
    // fragment's constructor.
    memberInjector.inject(instance, scope);
    return instance;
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
