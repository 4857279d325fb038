/*
 * Assembles a HistoryBinding from four scope lookups: the HistoryFragment view, the MainFeature,
 * the HistoryFeature and the HistoryNewsListener, passed to the constructor in that order. The
 * factory declares no scope and no singleton, so getTargetScope hands back the caller's scope
 * unchanged.
 */
package com.dorlavan.smarttracker.presentation.ui.history;

import com.dorlavan.smarttracker.presentation.ui.MainFeature;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class HistoryBinding__Factory
    implements Factory<HistoryBinding> {
  @Override
  public HistoryBinding createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HistoryFragment view$$1 = targetScope.getInstance(HistoryFragment.class);
    // MainFeature lives in another package but is resolved from the same scope as the history
    // types.
    MainFeature featureDispatcher$$1 = targetScope.getInstance(MainFeature.class);
    HistoryFeature feature$$1 = targetScope.getInstance(HistoryFeature.class);
    HistoryNewsListener listener$$1 = targetScope.getInstance(HistoryNewsListener.class);
    return new HistoryBinding(view$$1, featureDispatcher$$1, feature$$1, listener$$1);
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
