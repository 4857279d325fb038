/*
 * Assembles a ChangeAvatarBinding from a ChangeAvatarDialog and a ProfileFeature, both resolved in
 * the requesting scope.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar;

import com.dorlavan.smarttracker.presentation.ui.profile.ProfileFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeAvatarBinding__Factory implements Factory<ChangeAvatarBinding> {
  @Override public ChangeAvatarBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChangeAvatarDialog dialog = targetScope.getInstance(ChangeAvatarDialog.class);
    // The avatar dialog receives the profile screen's ProfileFeature type rather than a feature of
    // its own, so it works against the same feature type that ProfileBinding is given.
    ProfileFeature feature = targetScope.getInstance(ProfileFeature.class);
    return new ChangeAvatarBinding(dialog, feature);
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
