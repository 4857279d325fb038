/*
 * Sets the dialog's mBinding to the ChangeRoutePhotoBinding resolved from the scope; resolving
 * that binding also asks the scope for a dialog.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeRoutePhotoDialog__MemberInjector implements MemberInjector<ChangeRoutePhotoDialog> {

	@Override
	public void inject(ChangeRoutePhotoDialog target, Scope scope) {
		target.mBinding = scope.getInstance(ChangeRoutePhotoBinding.class);
	}
}
