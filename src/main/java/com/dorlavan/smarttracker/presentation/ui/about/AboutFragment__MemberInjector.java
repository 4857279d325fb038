/*
 * Sets an AboutFragment's mBinding and mRouter from a Toothpick scope.
 */
package com.dorlavan.smarttracker.presentation.ui.about;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutFragment__MemberInjector implements MemberInjector<AboutFragment> {
  @Override
  public void inject(AboutFragment target, Scope scope) {
    // Building the AboutBinding asks this same scope for an AboutFragment, so that type must
    // resolve in the scope for this lookup to succeed.
    target.mBinding = scope.getInstance(AboutBinding.class);
    target.mRouter = scope.getInstance(Router.class);
  }
}
