/*
 * Creates FullscreenFragment instances for Toothpick in two steps: the no-argument constructor
 * runs first, then a FullscreenFragment__MemberInjector sets the fragment's fields from the same
 * scope.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FullscreenFragment__Factory
    implements Factory<FullscreenFragment> {
  /**
   * Created once per factory and reused for every fragment this factory makes.
   */
  private MemberInjector<FullscreenFragment> memberInjector = new com.dorlavan.smarttracker.presentation.ui.fullscreen.FullscreenFragment__MemberInjector();

  @Override
  public FullscreenFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FullscreenFragment target = new FullscreenFragment();
    // Injection has to follow construction, so the fragment returned to the caller already has its
    // dependencies set.
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
