/*
 * Creates a ChangeRoutePhotoDialog with its no-argument constructor, then fills its injected
 * fields through the matching member injector, so the dialog comes back already holding its
 * binding.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeRoutePhotoDialog__Factory implements Factory<ChangeRoutePhotoDialog> {
	private MemberInjector<ChangeRoutePhotoDialog> memberInjector = new com.dorlavan.smarttracker.presentation.ui.order.change_route_photo.ChangeRoutePhotoDialog__MemberInjector();

	public ChangeRoutePhotoDialog createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		ChangeRoutePhotoDialog instance = new com.dorlavan.smarttracker.presentation.ui.order.change_route_photo.ChangeRoutePhotoDialog();
		// Injection has to follow construction, because the injector writes fields on the object
		// built above rather than passing constructor arguments.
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
