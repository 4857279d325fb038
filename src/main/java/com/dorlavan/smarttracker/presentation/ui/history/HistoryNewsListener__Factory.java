/*
 * Creates a HistoryNewsListener whose only dependency, a ToastHelper, is fetched from the scope
 * given to createInstance. No scope or singleton annotation applies, so the target scope is the
 * incoming one.
 */
package com.dorlavan.smarttracker.presentation.ui.history;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class HistoryNewsListener__Factory
    implements Factory<HistoryNewsListener> {
  @Override
  public HistoryNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);
    return new HistoryNewsListener(toastHelper);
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
