/*
 * Supplies RxHolder through its no-argument constructor. With hasScopeAnnotation returning true,
 * getTargetScope ties the instance to the enclosing SessionScope rather than to the requesting
 * scope.
 */
package com.dorlavan.smarttracker.presentation.common;

import com.dorlavan.smarttracker.app.di.SessionScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class RxHolder__Factory implements Factory<RxHolder> {
  @Override public RxHolder createInstance(Scope scope) {
    return new RxHolder();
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
