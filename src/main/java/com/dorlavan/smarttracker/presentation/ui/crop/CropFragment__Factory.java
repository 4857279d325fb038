/*
 * Creates a CropFragment with its no-argument constructor, then fills its injected fields through
 * CropFragment__MemberInjector, using the same scope for both steps.
 */
package com.dorlavan.smarttracker.presentation.ui.crop;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CropFragment__Factory implements Factory<CropFragment> {
  private MemberInjector<CropFragment> memberInjector = new CropFragment__MemberInjector();

  @Override
  public CropFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CropFragment instance = new CropFragment();
    // The fields are set only after construction, so they cannot be read inside the fragment's
    // constructor.
    memberInjector.inject(instance, scope);
    return instance;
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
