/*
 * Builds a TutorialFeature from a ProfileInteractor and a SchedulersProvider. It fetches both, in
 * that order, from the caller's Toothpick scope and passes them to the constructor. No scope or
 * singleton flag is set, so every call creates a new feature.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TutorialFeature__Factory implements Factory<TutorialFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public TutorialFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor =
        (ProfileInteractor) targetScope.getInstance(ProfileInteractor.class);
    SchedulersProvider schedulersProvider =
        (SchedulersProvider) targetScope.getInstance(SchedulersProvider.class);
    TutorialFeature tutorialFeature =
        new TutorialFeature((ProfileInteractor) profileInteractor,
            (SchedulersProvider) schedulersProvider);
    return tutorialFeature;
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
