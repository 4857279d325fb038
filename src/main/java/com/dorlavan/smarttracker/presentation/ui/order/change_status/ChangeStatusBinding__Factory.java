/*
 * Builds a ChangeStatusBinding for Toothpick by resolving the ChangeStatusDialog,
 * ChangeStatusFeature and ChangeStatusNewsListener from the given scope and handing them to the
 * constructor.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeStatusBinding__Factory implements Factory<ChangeStatusBinding> {
	public ChangeStatusBinding createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		ChangeStatusDialog ui = targetScope.getInstance(ChangeStatusDialog.class);
		ChangeStatusFeature feature = targetScope.getInstance(ChangeStatusFeature.class);
		ChangeStatusNewsListener newsListener = targetScope.getInstance(ChangeStatusNewsListener.class);

		ChangeStatusBinding insance = new ChangeStatusBinding(ui, feature, newsListener);
		return insance;
	}

	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * False means the scope does not hold one binding for reuse, so a later request builds
	 * another.
	 */
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	public boolean hasScopeAnnotation() {
		return false;
	}
}
