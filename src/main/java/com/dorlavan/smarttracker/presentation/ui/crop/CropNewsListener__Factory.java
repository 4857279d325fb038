/*
 * Builds a CropNewsListener from the scope's toast helper, router and dialog helper, which go to
 * the constructor in that order. It needs nothing from the crop feature or the fragment, only
 * these helpers.
 */
package com.dorlavan.smarttracker.presentation.ui.crop;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class CropNewsListener__Factory implements Factory<CropNewsListener> {
  @Override
  public CropNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ToastHelper instance0 = scope.getInstance(ToastHelper.class);
    Router instance1 = scope.getInstance(Router.class);
    DialogHelper instance2 = scope.getInstance(DialogHelper.class);
    return new CropNewsListener(instance0, instance1, instance2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No singleton flag is reported, so this factory does not ask Toothpick to keep one listener
    // per scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
