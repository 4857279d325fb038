/*
 * Sets a TutorialFragment's mBinding field to the TutorialBinding that the given scope resolves,
 * replacing any earlier value.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TutorialFragment__MemberInjector implements MemberInjector<TutorialFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(TutorialFragment target, Scope scope) {
    target.mBinding = (TutorialBinding) scope.getInstance(TutorialBinding.class);
  }
}
