/*
 * Constructs a LogoutFeature from four interactors (profile, orders, notifications and
 * coordinates) plus a SchedulersProvider, each obtained from the scope given to createInstance.
 * The lookups run one after another in that order, and if any of them throws, the later ones are
 * skipped and no feature is built. The factory marks the type as neither scoped nor a singleton,
 * so the caller's scope is used as it is and each call constructs a new LogoutFeature.
 */
package com.dorlavan.smarttracker.presentation.ui.logout;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor;
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LogoutFeature__Factory
    implements Factory<LogoutFeature> {
  @Override
  public LogoutFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    OrdersInteractor ordersInteractor = targetScope.getInstance(OrdersInteractor.class);
    NotificationsInteractor notificationsInteractor = targetScope.getInstance(NotificationsInteractor.class);
    CoordinatesInteractor coordinatesInteractor = targetScope.getInstance(CoordinatesInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    return new LogoutFeature(profileInteractor, ordersInteractor, notificationsInteractor, coordinatesInteractor, schedulersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
