/*
 * Sets the saving dialog's binding from the scope; that binding's factory in turn asks the scope
 * for a SavingDialog.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavingDialog__MemberInjector implements MemberInjector<SavingDialog> {
  @Override
  public void inject(SavingDialog target, Scope scope) {
    target.mBinding = scope.getInstance(SavingBinding.class);
  }
}
