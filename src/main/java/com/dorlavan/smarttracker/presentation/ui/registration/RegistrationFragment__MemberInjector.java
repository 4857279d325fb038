/*
 * Fills a RegistrationFragment's mBinding and then mRouter from the given scope, so building the
 * binding, which itself needs a RegistrationFragment from the scope, happens before the router is
 * fetched.
 */
package com.dorlavan.smarttracker.presentation.ui.registration;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationFragment__MemberInjector implements MemberInjector<RegistrationFragment> {

  @Override
  public void inject(RegistrationFragment target, Scope scope) {
    target.mBinding = ((com.dorlavan.smarttracker.presentation.ui.registration.RegistrationBinding) scope.getInstance(com.dorlavan.smarttracker.presentation.ui.registration.RegistrationBinding.class));
    target.mRouter = ((com.dorlavan.smarttracker.presentation.route.Router) scope.getInstance(com.dorlavan.smarttracker.presentation.route.Router.class));
  }

}
