/*
 * Builds a ChangeStatusFeature from the OrdersInteractor and the SchedulersProvider found in the
 * scope, creating a new feature on each call.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeStatusFeature__Factory implements Factory<ChangeStatusFeature> {
	public ChangeStatusFeature createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		OrdersInteractor ordersInteractor = targetScope.getInstance(OrdersInteractor.class);
		SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);

		ChangeStatusFeature feature = new ChangeStatusFeature(ordersInteractor, schedulersProvider);
		return feature;
	}

	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * With both flags false, the feature is neither bound to an annotated scope nor cached, so
	 * each request runs createInstance again.
	 */
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	public boolean hasScopeAnnotation() {
		return false;
	}
}
