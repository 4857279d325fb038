/*
 * Builds a SplashFeature by resolving its eight constructor arguments from the scope it is given:
 * six interactors, then an RxHolder and a SchedulersProvider. Each lookup runs in the order
 * written, and the values go to the constructor in that same order, so any change to the
 * constructor's parameter list has to be made here too. SplashBinding__Factory and
 * PermissionBinding__Factory both request this feature, so anything that breaks here breaks both
 * bindings.
 */
package com.dorlavan.smarttracker.presentation.ui.splash;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.common.RxHolder;
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor;
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor;
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;
import com.dorlavan.smarttracker.presentation.interactor.SyncInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashFeature__Factory implements Factory<SplashFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public SplashFeature createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every dependency below is resolved from
    // the scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = (ProfileInteractor) targetScope.getInstance(com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor.class);
    SyncInteractor syncInteractor = (SyncInteractor) targetScope.getInstance(com.dorlavan.smarttracker.presentation.interactor.SyncInteractor.class);
    FirebaseNotificationsInteractor firebaseNotificationsInteractor = (FirebaseNotificationsInteractor) targetScope.getInstance(com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor.class);
    NotificationsInteractor notificationsInteractor = (NotificationsInteractor) targetScope.getInstance(com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor.class);
    CoordinatesInteractor coordinatesInteractor = (CoordinatesInteractor) targetScope.getInstance(com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor.class);
    OrdersInteractor ordersInteractor = (OrdersInteractor) targetScope.getInstance(com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor.class);
    // RxHolder and SchedulersProvider are looked up last, matching the last two constructor
    // parameters.
    RxHolder rxHolder = (RxHolder) targetScope.getInstance(com.dorlavan.smarttracker.presentation.common.RxHolder.class);
    SchedulersProvider schedulersProvider = (SchedulersProvider) targetScope.getInstance(com.dorlavan.smarttracker.domain.SchedulersProvider.class);
    return new SplashFeature(profileInteractor, syncInteractor, firebaseNotificationsInteractor, notificationsInteractor, coordinatesInteractor, ordersInteractor, rxHolder, schedulersProvider);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope annotation and no singleton-in-scope marker are reported, so Toothpick does not bind
   * this factory to one particular scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
