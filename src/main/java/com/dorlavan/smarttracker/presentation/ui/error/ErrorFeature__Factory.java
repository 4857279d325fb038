/*
 * Supplies ErrorFeature instances by resolving the schedulers provider and the ErrorApi from the
 * requesting scope and passing them to the feature's constructor.
 */
package com.dorlavan.smarttracker.presentation.ui.error;

import com.dorlavan.smarttracker.domain.SchedulersProvider;
import com.dorlavan.smarttracker.domain.api.ErrorApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ErrorFeature__Factory implements Factory<ErrorFeature> {
  @Override
  public ErrorFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ErrorApi errorApi = targetScope.getInstance(ErrorApi.class);
    // Unlike ChangePasswordFeature, the schedulers provider comes first here, followed by the API.
    return new ErrorFeature(schedulersProvider, errorApi);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
