/*
 * Gives Toothpick an AddRoutePhotoFeature that combines the OrdersInteractor,
 * ImagePickerInteractor and SchedulersProvider resolved from the caller's scope.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AddRoutePhotoFeature__Factory implements Factory<AddRoutePhotoFeature> {
  public AddRoutePhotoFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    OrdersInteractor ordersInteractor = scope.getInstance(OrdersInteractor.class);
    ImagePickerInteractor imagePickerInteractor = scope.getInstance(ImagePickerInteractor.class);
    // The constructor takes the orders interactor, then the image picker interactor, then the
    // schedulers. The SchedulersProvider lookup runs inline, last.
    return new AddRoutePhotoFeature(ordersInteractor, imagePickerInteractor, scope.getInstance(SchedulersProvider.class));
  }

  /**
   * Both flags return false, so the factory asks for no caching, and every createInstance call
   * builds a new feature.
   */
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
