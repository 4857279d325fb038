/*
 * Creates DialogHelper through its no-argument constructor and targets the nearest ancestor scope
 * annotated SessionScope, so a request must come from a scope that has such an ancestor.
 */
package com.dorlavan.smarttracker.presentation.common;

import com.dorlavan.smarttracker.app.di.SessionScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class DialogHelper__Factory implements Factory<DialogHelper> {
  @Override public DialogHelper createInstance(Scope scope) {
    return new DialogHelper();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(SessionScope.class);
  }
}
