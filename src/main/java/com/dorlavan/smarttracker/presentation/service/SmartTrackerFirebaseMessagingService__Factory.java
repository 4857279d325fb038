/*
 * Constructs SmartTrackerFirebaseMessagingService and completes it by field injection. All five
 * interactor and scheduler fields are resolved against the requesting scope, because
 * getTargetScope returns that scope unchanged.
 */
package com.dorlavan.smarttracker.presentation.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SmartTrackerFirebaseMessagingService__Factory implements Factory<SmartTrackerFirebaseMessagingService> {
  /**
   * One injector instance belongs to each factory and is reused for every service it creates.
   */
  private MemberInjector<SmartTrackerFirebaseMessagingService> memberInjector = new SmartTrackerFirebaseMessagingService__MemberInjector();

  @Override public SmartTrackerFirebaseMessagingService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SmartTrackerFirebaseMessagingService smartTrackerFirebaseMessagingService = new SmartTrackerFirebaseMessagingService();
    // This runs after the constructor, so the injected fields are still unset while the
    // constructor executes.
    memberInjector.inject(smartTrackerFirebaseMessagingService, targetScope);
    return smartTrackerFirebaseMessagingService;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
