/*
 * Builds ToastHelper from an Android Context that it looks up in the SessionScope ancestor rather
 * than in the requesting scope.
 */
package com.dorlavan.smarttracker.presentation.common;

import android.content.Context;

import com.dorlavan.smarttracker.app.di.SessionScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ToastHelper__Factory implements Factory<ToastHelper> {
  @Override public ToastHelper createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new ToastHelper(context);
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
