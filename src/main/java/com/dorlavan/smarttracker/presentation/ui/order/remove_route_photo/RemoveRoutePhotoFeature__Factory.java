/*
 * Builds a RemoveRoutePhotoFeature from the OrdersInteractor and the SchedulersProvider that the
 * scope resolves.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class RemoveRoutePhotoFeature__Factory implements Factory<RemoveRoutePhotoFeature> {
	public RemoveRoutePhotoFeature createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		OrdersInteractor ordersInteractor = targetScope.getInstance(OrdersInteractor.class);
		SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);

		RemoveRoutePhotoFeature feature = new RemoveRoutePhotoFeature(ordersInteractor, schedulersProvider);
		return feature;
	}

	/**
	 * Keeps the requesting scope as the target, so the two lookups in createInstance run there.
	 */
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * False means the feature is not kept as a scope singleton, so each request constructs a new
	 * one.
	 */
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	public boolean hasScopeAnnotation() {
		return false;
	}
}
