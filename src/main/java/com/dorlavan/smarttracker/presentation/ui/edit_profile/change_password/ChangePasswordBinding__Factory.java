/*
 * Builds a ChangePasswordBinding by resolving the dialog, the feature and the news listener from
 * the requesting scope and passing them to the constructor in that order. No scope annotation or
 * singleton caching is declared, so each call yields a new binding.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ChangePasswordBinding__Factory implements Factory<ChangePasswordBinding> {
  @Override
  public ChangePasswordBinding createInstance(Scope scope) {
    // The target scope is the scope passed in, so all three lookups below run in the scope that
    // asked for the binding.
    Scope targetScope = getTargetScope(scope);
    ChangePasswordDialog component = targetScope.getInstance(ChangePasswordDialog.class);
    ChangePasswordFeature feature = targetScope.getInstance(ChangePasswordFeature.class);
    ChangePasswordNewsListener listener = targetScope.getInstance(ChangePasswordNewsListener.class);
    return new ChangePasswordBinding(component, feature, listener);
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
