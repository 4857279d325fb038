/*
 * Creates a ChangeStatusNewsListener from the ChangeStatusDialog and the ToastHelper that the
 * scope resolves, building a new listener on every call.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeStatusNewsListener__Factory implements Factory<ChangeStatusNewsListener> {
	public ChangeStatusNewsListener createInstance(Scope scope) {
		// The target scope is the requesting scope itself, so both dependencies are resolved
		// there.
		Scope targetScope = getTargetScope(scope);
		ChangeStatusDialog ui = targetScope.getInstance(ChangeStatusDialog.class);
		ToastHelper toastHelper = targetScope.getInstance(ToastHelper.class);

		ChangeStatusNewsListener instance = new ChangeStatusNewsListener(ui, toastHelper);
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
