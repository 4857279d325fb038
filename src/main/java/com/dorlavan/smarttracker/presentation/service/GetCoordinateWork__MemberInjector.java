/*
 * Sets the two injectable fields of GetCoordinateWork, the coordinates interactor and the
 * schedulers provider, from the given scope. The direct assignments need both fields to be visible
 * within the package.
 */
package com.dorlavan.smarttracker.presentation.service;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GetCoordinateWork__MemberInjector implements MemberInjector<GetCoordinateWork> {
  @Override public void inject(GetCoordinateWork target, Scope scope) {
    target.mCoordinatesInteractor = scope.getInstance(CoordinatesInteractor.class);
    target.mSchedulersProvider = scope.getInstance(SchedulersProvider.class);
  }
}
