/*
 * Creates a ChangeRoutePhotoNewsListener from the ChangeRoutePhotoDialog and the ToastHelper that
 * the scope resolves, constructing a new listener on every call.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeRoutePhotoNewsListener__Factory implements Factory<ChangeRoutePhotoNewsListener> {
	public ChangeRoutePhotoNewsListener createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		ChangeRoutePhotoDialog ui = targetScope.getInstance(ChangeRoutePhotoDialog.class);
		ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);

		ChangeRoutePhotoNewsListener instance = new ChangeRoutePhotoNewsListener(ui, toastHelper);
		return instance;
	}

	/**
	 * Returns the requesting scope unchanged, so both lookups in createInstance run against it.
	 */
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
