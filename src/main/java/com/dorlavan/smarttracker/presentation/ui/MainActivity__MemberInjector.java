/*
 * Fills MainActivity's navigator holder, MainBinding, RxHolder, Router and DialogHelper fields
 * from the given scope. The factories for RxHolder, Router and DialogHelper target the
 * SessionScope ancestor, so those lookups are satisfied at session level.
 */
package com.dorlavan.smarttracker.presentation.ui;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.common.RxHolder;
import com.dorlavan.smarttracker.presentation.route.Router;
import com.github.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  @Override public void inject(MainActivity target, Scope scope) {
    target.mNavigatorHolder = scope.getInstance(NavigatorHolder.class);
    target.mMainBinding = scope.getInstance(MainBinding.class);
    target.mRxHolder = scope.getInstance(RxHolder.class);
    target.mRouter = scope.getInstance(Router.class);
    target.mDialogHelper = scope.getInstance(DialogHelper.class);
  }
}
