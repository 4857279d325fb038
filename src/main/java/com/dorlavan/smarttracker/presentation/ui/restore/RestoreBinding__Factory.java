/*
 * Builds a RestoreBinding from the RestoreFragment, RestoreFeature and RestoreNewsListener taken,
 * in that order, from the caller's scope. The fragment's injector asks the scope for a
 * RestoreBinding while this constructor asks it for the fragment, so the two are linked through
 * the scope.
 */
package com.dorlavan.smarttracker.presentation.ui.restore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RestoreBinding__Factory implements Factory<RestoreBinding> {

  
  @Override
  public RestoreBinding createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Argument order must match the RestoreBinding constructor, because the values are passed by
    // position.
    return new RestoreBinding(
        (com.dorlavan.smarttracker.presentation.ui.restore.RestoreFragment) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.restore.RestoreFragment.class),
        (com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.class),
        (com.dorlavan.smarttracker.presentation.ui.restore.RestoreNewsListener) getTargetScope(scope).getInstance(com.dorlavan.smarttracker.presentation.ui.restore.RestoreNewsListener.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
