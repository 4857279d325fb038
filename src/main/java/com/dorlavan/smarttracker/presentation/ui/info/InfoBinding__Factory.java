/*
 * Wires an InfoBinding to its InfoFragment view, its InfoFeature and its InfoNewsListener, each
 * resolved from the same scope before the constructor runs. Unlike the history binding, it takes
 * no MainFeature.
 */
package com.dorlavan.smarttracker.presentation.ui.info;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class InfoBinding__Factory
    implements Factory<InfoBinding> {
  @Override
  public InfoBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InfoFragment view$$1 = targetScope.getInstance(InfoFragment.class);
    InfoFeature feature$$1 = targetScope.getInstance(InfoFeature.class);
    // Resolving the listener builds an InfoNewsListener that holds a Router from the same scope.
    InfoNewsListener listener$$1 = targetScope.getInstance(InfoNewsListener.class);
    return new InfoBinding(view$$1, feature$$1, listener$$1);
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
