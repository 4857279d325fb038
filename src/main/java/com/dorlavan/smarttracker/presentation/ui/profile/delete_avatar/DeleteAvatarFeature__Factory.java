/*
 * Builds a DeleteAvatarFeature from a ProfileInteractor and a SchedulersProvider taken from the
 * caller's scope, in constructor order. The scope is used as given, and both annotation flags are
 * false, so the feature is not pinned to a scope or marked as a singleton.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeleteAvatarFeature__Factory implements Factory<DeleteAvatarFeature> {

  
  @Override
  public DeleteAvatarFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new DeleteAvatarFeature(
        (com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor.class),
        (com.dorlavan.smarttracker.domain.SchedulersProvider) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.domain.SchedulersProvider.class)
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
