/*
 * Constructs a ChangeStatusDialog, then runs ChangeStatusDialog__MemberInjector on it with the
 * same scope, so the dialog is returned with mBinding already set.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeStatusDialog__Factory implements Factory<ChangeStatusDialog> {
	/**
	 * One injector instance is created with this factory and reused for every dialog the factory
	 * builds.
	 */
	private MemberInjector<ChangeStatusDialog> memberInjector = new com.dorlavan.smarttracker.presentation.ui.order.change_status.ChangeStatusDialog__MemberInjector();

	public ChangeStatusDialog createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		ChangeStatusDialog instance = new com.dorlavan.smarttracker.presentation.ui.order.change_status.ChangeStatusDialog();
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
