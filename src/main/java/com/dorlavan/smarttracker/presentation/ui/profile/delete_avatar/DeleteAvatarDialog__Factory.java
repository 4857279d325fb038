/*
 * Creates a DeleteAvatarDialog with its no-argument constructor, then fills its fields from the
 * caller's scope through DeleteAvatarDialog__MemberInjector, so the returned dialog already holds
 * its binding.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteAvatarDialog__Factory implements Factory<DeleteAvatarDialog> {
  /**
   * One injector per factory, reused for every dialog this factory creates.
   */
  private MemberInjector<DeleteAvatarDialog>  memberInjector=
      new com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarDialog__MemberInjector();

  @Override
  public DeleteAvatarDialog createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DeleteAvatarDialog deleteAvatarDialog = new DeleteAvatarDialog();
    // Injection runs before the dialog is returned, so callers never receive it with its binding
    // unset.
    memberInjector.inject(deleteAvatarDialog, scope);
    return deleteAvatarDialog;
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
