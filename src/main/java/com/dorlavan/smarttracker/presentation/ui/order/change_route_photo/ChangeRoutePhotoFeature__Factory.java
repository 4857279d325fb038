/*
 * Builds a ChangeRoutePhotoFeature from three services resolved in the given scope: the orders
 * interactor, the image picker interactor and the schedulers provider. Each call yields a new
 * feature.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeRoutePhotoFeature__Factory implements Factory<ChangeRoutePhotoFeature> {
	public ChangeRoutePhotoFeature createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		OrdersInteractor ordersInteractor = targetScope.getInstance(OrdersInteractor.class);
		ImagePickerInteractor imagePickerInteractor = targetScope.getInstance(ImagePickerInteractor.class);
		SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);

		ChangeRoutePhotoFeature feature = new ChangeRoutePhotoFeature(ordersInteractor, imagePickerInteractor, schedulersProvider);
		return feature;
	}

	/**
	 * Returns the requesting scope unchanged, so the three lookups in createInstance run against
	 * it.
	 */
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * Both flags are false, so Toothpick treats the feature as unscoped and does not keep one
	 * instance for reuse across requests.
	 */
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	public boolean hasScopeAnnotation() {
		return false;
	}
}
