/*
 * Builds an AddRoutePhotoNewsListener that holds an AddRoutePhotoDialog and a ToastHelper, both
 * taken from the caller's scope, with the dialog resolved first.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo;

import com.dorlavan.smarttracker.presentation.common.ToastHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class AddRoutePhotoNewsListener__Factory implements Factory<AddRoutePhotoNewsListener> {
  public AddRoutePhotoNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The dialog is obtained through the scope like any other dependency, so the listener receives
    // whichever dialog instance the scope provides.
    AddRoutePhotoDialog addRoutePhotoDialog = scope.getInstance(AddRoutePhotoDialog.class);
    return new AddRoutePhotoNewsListener(addRoutePhotoDialog, scope.getInstance(ToastHelper.class));
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
