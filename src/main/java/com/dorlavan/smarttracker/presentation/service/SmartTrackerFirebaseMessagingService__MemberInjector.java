/*
 * Assigns five fields of SmartTrackerFirebaseMessagingService, four interactors and a schedulers
 * provider, each looked up by class in the given scope. The lookups run in the order written, so
 * if one of them throws, the fields before it are already set and those after it stay unset.
 */
package com.dorlavan.smarttracker.presentation.service;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor;
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor;
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor;
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SmartTrackerFirebaseMessagingService__MemberInjector implements MemberInjector<SmartTrackerFirebaseMessagingService> {
  @Override public void inject(SmartTrackerFirebaseMessagingService target, Scope scope) {
    target.mFirebaseNotificationsInteractor = scope.getInstance(FirebaseNotificationsInteractor.class);
    target.mProfileInteractor = scope.getInstance(ProfileInteractor.class);
    target.mNotificationsInteractor = scope.getInstance(NotificationsInteractor.class);
    target.mOrdersInteractor = scope.getInstance(OrdersInteractor.class);
    target.mSchedulersProvider = scope.getInstance(SchedulersProvider.class);
  }
}
