/*
 * Creates a TutorialFragment with its no-argument constructor, then fills its injected field from
 * the same scope through TutorialFragment__MemberInjector.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TutorialFragment__Factory implements Factory<TutorialFragment> {
  private MemberInjector<TutorialFragment> memberInjector =
      new TutorialFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TutorialFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TutorialFragment tutorialFragment = new TutorialFragment();
    // Injection runs after construction, so mBinding is still unset inside the fragment's
    // constructor and is only filled once this line has run.
    memberInjector.inject(tutorialFragment, targetScope);
    return tutorialFragment;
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
