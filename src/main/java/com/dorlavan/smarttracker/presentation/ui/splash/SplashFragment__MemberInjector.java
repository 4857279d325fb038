/*
 * Sets a SplashFragment's mBinding field by resolving a SplashBinding from the given scope; this
 * injector sets no other field.
 */
package com.dorlavan.smarttracker.presentation.ui.splash;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashFragment__MemberInjector implements MemberInjector<SplashFragment> {
  @Override public void inject(SplashFragment target, Scope scope) {
    target.mBinding = (com.dorlavan.smarttracker.presentation.ui.splash.SplashBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.splash.SplashBinding.class);
  }
}
