/*
 * Builds a DeleteAvatarBinding from the dialog, feature and news listener looked up, in that
 * order, in the caller's scope. Both flags report false, so nothing here ties the binding to a
 * scope or marks it as a singleton.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteAvatarBinding__Factory implements Factory<DeleteAvatarBinding> {

  
  @Override
  public DeleteAvatarBinding createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The dialog's member injector asks the scope for a DeleteAvatarBinding, and this constructor
    // asks the scope for the dialog, so the two depend on each other through the scope.
    return new DeleteAvatarBinding(
        (com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarDialog) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarDialog.class),
        (com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.class),
        (com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarNewsListener) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarNewsListener.class)
    );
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
