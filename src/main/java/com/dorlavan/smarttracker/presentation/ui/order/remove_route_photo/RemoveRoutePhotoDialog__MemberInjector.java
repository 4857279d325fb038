/*
 * Assigns the RemoveRoutePhotoBinding resolved from the scope to the dialog's mBinding, the only
 * field this injector writes.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RemoveRoutePhotoDialog__MemberInjector implements MemberInjector<RemoveRoutePhotoDialog> {

	@Override
	public void inject(RemoveRoutePhotoDialog target, Scope scope) {
		target.mBinding = scope.getInstance(RemoveRoutePhotoBinding.class);
	}
}
