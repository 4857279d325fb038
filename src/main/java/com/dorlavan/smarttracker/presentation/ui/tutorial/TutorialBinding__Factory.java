/*
 * Builds a TutorialBinding from the view, feature and news listener that the caller's Toothpick
 * scope resolves, and passes them to the constructor in that order. Neither annotation flag is
 * set, so each request makes a new binding instead of reusing a cached one.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial;

import toothpick.Factory;
import toothpick.Scope;

public final class TutorialBinding__Factory implements Factory<TutorialBinding> {
  @Override
  @SuppressWarnings("unchecked")
  public TutorialBinding createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below resolves against the scope the
    // caller passed in.
    Scope targetScope = getTargetScope(scope);
    TutorialFragment view = (TutorialFragment) targetScope.getInstance(TutorialFragment.class);
    TutorialFeature feature = (TutorialFeature) targetScope.getInstance(TutorialFeature.class);
    TutorialNewsListener newsListener =
        (TutorialNewsListener) targetScope.getInstance(TutorialNewsListener.class);
    TutorialBinding tutorialBinding =
        new TutorialBinding((TutorialFragment) view, (TutorialFeature) feature,
            (TutorialNewsListener) newsListener);
    return tutorialBinding;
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
