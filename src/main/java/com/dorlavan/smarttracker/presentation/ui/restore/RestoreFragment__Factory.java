/*
 * Creates a RestoreFragment with its no-argument constructor, then has
 * RestoreFragment__MemberInjector set its binding and router from the caller's scope before
 * handing it back.
 */
package com.dorlavan.smarttracker.presentation.ui.restore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RestoreFragment__Factory implements Factory<RestoreFragment> {
  /**
   * A single injector kept by the factory and reused for each fragment it creates.
   */
  private MemberInjector<RestoreFragment>  memberInjector=
      new com.dorlavan.smarttracker.presentation.ui.restore.RestoreFragment__MemberInjector();

  @Override
  public RestoreFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RestoreFragment restoreFragment = new RestoreFragment();
    memberInjector.inject(restoreFragment, scope);
    return restoreFragment;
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
