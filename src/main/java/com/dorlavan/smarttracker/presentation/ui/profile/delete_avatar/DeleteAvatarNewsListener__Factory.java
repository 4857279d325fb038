/*
 * Builds a DeleteAvatarNewsListener from the DeleteAvatarDialog and a ToastHelper found in the
 * caller's scope, passed in that order. DeleteAvatarBinding__Factory also requests the dialog
 * type, so which dialog instance each receives depends on how the scope provides it.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteAvatarNewsListener__Factory implements Factory<DeleteAvatarNewsListener> {

  
  @Override
  public DeleteAvatarNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new DeleteAvatarNewsListener(
        (com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarDialog) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarDialog.class),
        (com.dorlavan.smarttracker.presentation.common.ToastHelper) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.common.ToastHelper.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here means this factory does not flag the listener for reuse within its scope.
    return false;
  }

  
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
