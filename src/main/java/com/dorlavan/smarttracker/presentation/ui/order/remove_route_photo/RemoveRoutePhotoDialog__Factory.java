/*
 * Creates a RemoveRoutePhotoDialog through its no-argument constructor, then injects its fields
 * from the same target scope before returning it, so callers get a dialog with mBinding filled.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RemoveRoutePhotoDialog__Factory implements Factory<RemoveRoutePhotoDialog> {
	private MemberInjector<RemoveRoutePhotoDialog> memberInjector = new com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo.RemoveRoutePhotoDialog__MemberInjector();

	public RemoveRoutePhotoDialog createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		RemoveRoutePhotoDialog instance = new com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo.RemoveRoutePhotoDialog();
		// Injection runs on the finished object, because the injector writes fields rather than
		// supplying constructor arguments.
		memberInjector.inject(instance, targetScope);
		return instance;
	}

	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	public boolean hasScopeAnnotation() {
		return false;
	}
}
