/*
 * Fills a NotificationsFragment's mBinding and then its mRouter by direct field assignment from
 * the scope, so both fields must be visible within this package.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications;

import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsFragment__MemberInjector implements MemberInjector<NotificationsFragment> {
  public void inject(NotificationsFragment target, Scope scope) {
    target.mBinding = scope.getInstance(NotificationsBinding.class);
    target.mRouter = scope.getInstance(Router.class);
  }
}
