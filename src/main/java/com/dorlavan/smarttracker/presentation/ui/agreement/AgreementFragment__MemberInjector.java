/*
 * Sets an AgreementFragment's mBinding to an AgreementBinding and mRouter to a Router, both
 * resolved from the given scope.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgreementFragment__MemberInjector implements MemberInjector<AgreementFragment> {
  @Override
  public void inject(AgreementFragment target, Scope scope) {
    // The AgreementBinding lookup itself asks the scope for an AgreementFragment.
    target.mBinding = scope.getInstance(AgreementBinding.class);
    target.mRouter = scope.getInstance(Router.class);
  }
}
