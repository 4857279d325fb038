/*
 * Builds an AddRoutePhotoBinding for Toothpick from the AddRoutePhotoDialog, AddRoutePhotoFeature
 * and AddRoutePhotoNewsListener found in the caller's scope. The dialog is resolved first, then
 * the feature, then the listener, and the listener itself asks the scope for a dialog.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo;

import toothpick.Factory;
import toothpick.Scope;

public final class AddRoutePhotoBinding__Factory implements Factory<AddRoutePhotoBinding> {
  public AddRoutePhotoBinding createInstance(Scope scope) {
    // scope is reassigned to the target scope, which here is the same object.
    scope = getTargetScope(scope);
    AddRoutePhotoDialog addRoutePhotoDialog = scope.getInstance(AddRoutePhotoDialog.class);
    AddRoutePhotoFeature addRoutePhotoFeature = scope.getInstance(AddRoutePhotoFeature.class);
    AddRoutePhotoNewsListener addRoutePhotoNewsListener = scope.getInstance(AddRoutePhotoNewsListener.class);
    return new AddRoutePhotoBinding(addRoutePhotoDialog, addRoutePhotoFeature, addRoutePhotoNewsListener);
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
