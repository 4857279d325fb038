/*
 * Builds a FullscreenBinding for Toothpick by resolving a FullscreenFragment from the given scope
 * and passing it to the constructor. The factory declares no scope and no singleton, so each
 * createInstance call constructs a fresh binding.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FullscreenBinding__Factory
    implements Factory<FullscreenBinding> {
  @Override
  public FullscreenBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If this lookup throws, the FullscreenBinding constructor is never reached.
    FullscreenFragment view$$1 = targetScope.getInstance(FullscreenFragment.class);
    return new FullscreenBinding(view$$1);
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
