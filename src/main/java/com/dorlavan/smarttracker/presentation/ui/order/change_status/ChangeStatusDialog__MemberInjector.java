/*
 * Fills a ChangeStatusDialog's mBinding from the scope; building that binding asks the scope for a
 * dialog, a feature and a news listener in turn.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeStatusDialog__MemberInjector implements MemberInjector<ChangeStatusDialog> {

	@Override
	public void inject(ChangeStatusDialog target, Scope scope) {
		target.mBinding = scope.getInstance(ChangeStatusBinding.class);
	}
}
