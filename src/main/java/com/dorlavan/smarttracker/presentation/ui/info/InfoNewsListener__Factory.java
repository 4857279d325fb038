/*
 * Makes an InfoNewsListener that holds a Router looked up in the caller's scope. The factory is
 * unscoped and not a singleton, so each call returns a new listener.
 */
package com.dorlavan.smarttracker.presentation.ui.info;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class InfoNewsListener__Factory
    implements Factory<InfoNewsListener> {
  @Override
  public InfoNewsListener createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Router type is also injected into the info fragment's mRouter field.
    Router router = targetScope.getInstance(Router.class);
    return new InfoNewsListener(router);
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
