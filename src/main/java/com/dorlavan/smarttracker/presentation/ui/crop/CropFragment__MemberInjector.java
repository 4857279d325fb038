/*
 * Sets a crop fragment's binding and router fields from the given scope; the binding's own factory
 * in turn asks the scope for a CropFragment.
 */
package com.dorlavan.smarttracker.presentation.ui.crop;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CropFragment__MemberInjector implements MemberInjector<CropFragment> {
  @Override
  public void inject(CropFragment target, Scope scope) {
    target.mBinding = scope.getInstance(CropBinding.class);
    target.mRouter = scope.getInstance(Router.class);
  }
}
