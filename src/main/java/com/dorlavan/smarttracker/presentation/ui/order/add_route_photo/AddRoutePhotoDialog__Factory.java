/*
 * Creates AddRoutePhotoDialog instances for Toothpick. Each call builds a new dialog with the
 * no-argument constructor and injects its members from the target scope through the stored
 * AddRoutePhotoDialog__MemberInjector.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddRoutePhotoDialog__Factory implements Factory<AddRoutePhotoDialog> {
  private MemberInjector<AddRoutePhotoDialog> memberInjector = new AddRoutePhotoDialog__MemberInjector();

  public AddRoutePhotoDialog createInstance(Scope scope) {
    // The factory has no scope annotation, so it targets the scope it was called with.
    Scope targetScope = getTargetScope(scope);
    AddRoutePhotoDialog addRoutePhotoDialog = new AddRoutePhotoDialog();
    this.memberInjector.inject(addRoutePhotoDialog, targetScope);
    return addRoutePhotoDialog;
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
