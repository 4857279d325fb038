/*
 * Assembles an EditProfileBinding from three objects in the given Toothpick scope: the
 * edit-profile fragment, the edit-profile feature and the edit-profile news listener. They go to
 * the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile;

import toothpick.Factory;
import toothpick.Scope;

public final class EditProfileBinding__Factory implements Factory<EditProfileBinding> {
  @Override
  public EditProfileBinding createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The fragment is fetched from the scope, so the binding holds whichever EditProfileFragment
    // the scope provides, not necessarily a new one.
    EditProfileFragment instance0 = scope.getInstance(EditProfileFragment.class);
    EditProfileFeature instance1 = scope.getInstance(EditProfileFeature.class);
    EditProfileNewsListener instance2 = scope.getInstance(EditProfileNewsListener.class);
    return new EditProfileBinding(instance0, instance1, instance2);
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
