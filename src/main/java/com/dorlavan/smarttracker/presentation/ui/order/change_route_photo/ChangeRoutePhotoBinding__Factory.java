/*
 * Builds a ChangeRoutePhotoBinding for Toothpick. It pulls the dialog, the feature and the news
 * listener from the given scope and passes them to the constructor in that order.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeRoutePhotoBinding__Factory implements Factory<ChangeRoutePhotoBinding> {
	public ChangeRoutePhotoBinding createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		ChangeRoutePhotoDialog ui = targetScope.getInstance(ChangeRoutePhotoDialog.class);
		ChangeRoutePhotoFeature feature = targetScope.getInstance(ChangeRoutePhotoFeature.class);
		ChangeRoutePhotoNewsListener newsListener = targetScope.getInstance(ChangeRoutePhotoNewsListener.class);

		// A new binding is built on each call, and nothing here keeps a reference to it.
		ChangeRoutePhotoBinding insance = new ChangeRoutePhotoBinding(ui, feature, newsListener);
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
