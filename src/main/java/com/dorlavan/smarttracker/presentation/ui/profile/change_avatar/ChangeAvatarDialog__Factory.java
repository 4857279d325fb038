/*
 * Creates a ChangeAvatarDialog with its no-argument constructor, then sets its binding through
 * ChangeAvatarDialog__MemberInjector in the same scope.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeAvatarDialog__Factory implements Factory<ChangeAvatarDialog> {
  /**
   * One injector is created per factory and reused for every dialog that this factory builds.
   */
  private MemberInjector<ChangeAvatarDialog> memberInjector = new ChangeAvatarDialog__MemberInjector();

  @Override public ChangeAvatarDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChangeAvatarDialog changeAvatarDialog = new ChangeAvatarDialog();
    memberInjector.inject(changeAvatarDialog, targetScope);
    return changeAvatarDialog;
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
