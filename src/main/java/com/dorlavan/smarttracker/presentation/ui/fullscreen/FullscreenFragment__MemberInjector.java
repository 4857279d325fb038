/*
 * Fills FullscreenFragment's mBinding and mRouter fields from a Toothpick scope, with one
 * getInstance lookup for each.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FullscreenFragment__MemberInjector implements MemberInjector<FullscreenFragment> {
  @Override
  public void inject(FullscreenFragment target, Scope scope) {
    // The binding lookup runs first, so if it throws, mRouter is left unset.
    target.mBinding = scope.getInstance(com.dorlavan.smarttracker.presentation.ui.fullscreen.FullscreenBinding.class);
    target.mRouter = scope.getInstance(com.dorlavan.smarttracker.presentation.route.Router.class);
  }
}
