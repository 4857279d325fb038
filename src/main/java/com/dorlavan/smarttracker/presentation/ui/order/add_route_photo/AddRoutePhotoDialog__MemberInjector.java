/*
 * Gives an AddRoutePhotoDialog its only injected member, mBinding, by assigning it directly from
 * the scope, so the field must be visible within this package.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddRoutePhotoDialog__MemberInjector implements MemberInjector<AddRoutePhotoDialog> {
  public void inject(AddRoutePhotoDialog target, Scope scope) {
    target.mBinding = scope.getInstance(AddRoutePhotoBinding.class);
  }
}
