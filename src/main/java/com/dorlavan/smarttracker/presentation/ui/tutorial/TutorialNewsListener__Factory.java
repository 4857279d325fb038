/*
 * Makes a TutorialNewsListener whose only dependency is the Router resolved from the caller's
 * scope.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class TutorialNewsListener__Factory implements Factory<TutorialNewsListener> {
  @Override
  @SuppressWarnings("unchecked")
  public TutorialNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = (Router) targetScope.getInstance(Router.class);
    TutorialNewsListener tutorialNewsListener =
        new TutorialNewsListener((Router) router);
    return tutorialNewsListener;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False tells Toothpick not to hold the created listener as a scope singleton, so every request
   * this factory serves runs createInstance and gets a new listener.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
