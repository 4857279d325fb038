/*
 * Creates a RemoveRoutePhotoNewsListener that is handed the RemoveRoutePhotoDialog and the
 * ToastHelper resolved from the scope.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class RemoveRoutePhotoNewsListener__Factory implements Factory<RemoveRoutePhotoNewsListener> {
	public RemoveRoutePhotoNewsListener createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		RemoveRoutePhotoDialog ui = targetScope.getInstance(RemoveRoutePhotoDialog.class);
		ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);

		RemoveRoutePhotoNewsListener instance = new RemoveRoutePhotoNewsListener(ui, toastHelper);
		return instance;
	}

	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * Neither flag is set, so Toothpick treats this listener as unscoped and builds a new one for
	 * every request instead of reusing one.
	 */
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	public boolean hasScopeAnnotation() {
		return false;
	}
}
