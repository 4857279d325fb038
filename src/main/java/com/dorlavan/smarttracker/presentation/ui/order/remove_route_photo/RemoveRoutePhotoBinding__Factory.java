/*
 * Builds a RemoveRoutePhotoBinding for Toothpick. The dialog, the feature and the news listener
 * are each resolved from the scope, then passed to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo;

import toothpick.Factory;
import toothpick.Scope;

public final class RemoveRoutePhotoBinding__Factory implements Factory<RemoveRoutePhotoBinding> {
	public RemoveRoutePhotoBinding createInstance(Scope scope) {
		// Resolving the news listener also asks the scope for a RemoveRoutePhotoDialog, so which
		// dialogs end up wired depends on how the scope supplies that type.
		Scope targetScope = getTargetScope(scope);
		RemoveRoutePhotoDialog ui = targetScope.getInstance(RemoveRoutePhotoDialog.class);
		RemoveRoutePhotoFeature feature = targetScope.getInstance(RemoveRoutePhotoFeature.class);
		RemoveRoutePhotoNewsListener newsListener = targetScope.getInstance(RemoveRoutePhotoNewsListener.class);

		RemoveRoutePhotoBinding insance = new RemoveRoutePhotoBinding(ui, feature, newsListener);
		return insance;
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
