/*
 * Assembles MainFeature from five interactors and a schedulers provider, resolving each one in the
 * SessionScope ancestor rather than in the requesting scope. Because hasScopeAnnotation returns
 * true, Toothpick binds the feature to that session scope. Every screen scope under one session
 * therefore reaches the same scope for it.
 */
package com.dorlavan.smarttracker.presentation.ui;

import com.dorlavan.smarttracker.app.di.SessionScope;
import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor;
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;
import com.dorlavan.smarttracker.presentation.interactor.SyncInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class MainFeature__Factory implements Factory<MainFeature> {
  @Override public MainFeature createInstance(Scope scope) {
    // All six lookups below go through targetScope. Each dependency must therefore be visible from
    // the session scope or its parents; a binding installed only in a child screen scope is not
    // found.
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    SyncInteractor syncInteractor = targetScope.getInstance(SyncInteractor.class);
    FirebaseNotificationsInteractor firebaseNotificationsInteractor = targetScope.getInstance(FirebaseNotificationsInteractor.class);
    OrdersInteractor ordersInteractor = targetScope.getInstance(OrdersInteractor.class);
    NotificationsInteractor notificationsInteractor = targetScope.getInstance(NotificationsInteractor.class);
    SchedulersProvider schedulers = targetScope.getInstance(SchedulersProvider.class);
    // The argument order must match MainFeature's constructor: profile, sync, Firebase
    // notifications, orders, notifications, then schedulers.
    return new MainFeature(profileInteractor, syncInteractor, firebaseNotificationsInteractor, ordersInteractor, notificationsInteractor, schedulers);
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(SessionScope.class);
  }
}
