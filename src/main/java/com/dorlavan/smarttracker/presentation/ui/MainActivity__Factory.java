/*
 * Creates MainActivity directly and injects its fields through MainActivity__MemberInjector in the
 * requesting scope.
 */
package com.dorlavan.smarttracker.presentation.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MainActivity__Factory implements Factory<MainActivity> {
  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override public MainActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    // Injection comes after construction, so MainActivity's constructor cannot rely on any
    // injected member.
    memberInjector.inject(mainActivity, targetScope);
    return mainActivity;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
