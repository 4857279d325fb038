/*
 * Builds the AuthorizationFeature by resolving its eight dependencies from the requesting scope
 * and passing them positionally to its constructor. Most of them are interactors, with an RxHolder
 * and a SchedulersProvider coming last. The factory keeps no state. Both annotation flags are
 * false, so it declares no per-scope caching, and whether bindings share one feature depends on
 * how the scope itself is configured.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization;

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

@SuppressWarnings("unchecked")
public final class AuthorizationFeature__Factory implements Factory<AuthorizationFeature> {
  @Override
  public AuthorizationFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in the same order as the constructor parameters; each is resolved from
    // targetScope, which here is just the incoming scope.
    ProfileInteractor component0 = targetScope.getInstance(ProfileInteractor.class);
    SyncInteractor component1 = targetScope.getInstance(SyncInteractor.class);
    FirebaseNotificationsInteractor component2 = targetScope.getInstance(FirebaseNotificationsInteractor.class);
    NotificationsInteractor component3 = targetScope.getInstance(NotificationsInteractor.class);
    OrdersInteractor component4 = targetScope.getInstance(OrdersInteractor.class);
    CoordinatesInteractor component5 = targetScope.getInstance(CoordinatesInteractor.class);
    RxHolder component6 = targetScope.getInstance(RxHolder.class);
    SchedulersProvider component7 = targetScope.getInstance(SchedulersProvider.class);
    // The constructor takes its arguments positionally, so a new dependency needs both a lookup
    // above and a matching slot here.
    return new AuthorizationFeature(component0, component1, component2, component3, component4, component5, component6, component7);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
