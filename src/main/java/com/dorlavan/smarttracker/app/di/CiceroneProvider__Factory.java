/*
 * Builds a CiceroneProvider for Toothpick by resolving the SessionScope ancestor of the requesting
 * scope, taking a Router from it and passing that to the constructor.
 */
package com.dorlavan.smarttracker.app.di;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class CiceroneProvider__Factory implements Factory<CiceroneProvider> {
  @Override
  public CiceroneProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Router is looked up in the session scope rather than the caller's scope, so both resolve
    // from the same place.
    Router router = targetScope.getInstance(Router.class);
    return new CiceroneProvider(router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(SessionScope.class);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
