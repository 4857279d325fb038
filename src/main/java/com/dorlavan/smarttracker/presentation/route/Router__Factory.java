/*
 * Supplies Router through its no-argument constructor and targets the enclosing SessionScope, so
 * every caller needs a scope with a SessionScope ancestor.
 */
package com.dorlavan.smarttracker.presentation.route;

import com.dorlavan.smarttracker.app.di.SessionScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class Router__Factory implements Factory<Router> {
  @Override public Router createInstance(Scope scope) {
    return new Router();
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
