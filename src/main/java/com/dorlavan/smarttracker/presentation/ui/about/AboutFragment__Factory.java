/*
 * Creates AboutFragment instances for Toothpick: a fragment is built with its no-argument
 * constructor, then the member injector fills its fields from the same scope before it is handed
 * back.
 */
package com.dorlavan.smarttracker.presentation.ui.about;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AboutFragment__Factory implements Factory<AboutFragment> {
  /**
   * One injector per factory, reused for every fragment this factory creates.
   */
  private MemberInjector<AboutFragment> memberInjector = new AboutFragment__MemberInjector();

  @Override
  public AboutFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AboutFragment fragment = new AboutFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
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
