/*
 * Builds a SavingBinding from the saving dialog, the EditProfileFeature and the
 * SavingNewsListener, each resolved from the requesting scope.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving;

import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SavingBinding__Factory implements Factory<SavingBinding> {
  @Override
  public SavingBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavingDialog component = targetScope.getInstance(SavingDialog.class);
    // The feature is the edit-profile one from the parent package, not a saving-specific type, so
    // this binding connects the saving dialog to the feature type the edit-profile screen uses.
    EditProfileFeature feature = targetScope.getInstance(EditProfileFeature.class);
    SavingNewsListener listener = targetScope.getInstance(SavingNewsListener.class);
    return new SavingBinding(component, feature, listener);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
