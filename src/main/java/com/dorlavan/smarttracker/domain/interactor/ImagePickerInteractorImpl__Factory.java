/*
 * Builds ImagePickerInteractorImpl by looking up its one RxHolder dependency and passing it to the
 * constructor. Because getTargetScope returns the requesting scope unchanged and
 * hasScopeAnnotation is false, the class is bound to no particular scope.
 */
package com.dorlavan.smarttracker.domain.interactor;

import com.dorlavan.smarttracker.presentation.common.RxHolder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ImagePickerInteractorImpl__Factory implements Factory<ImagePickerInteractorImpl> {
  @Override public ImagePickerInteractorImpl createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    RxHolder rxHolder = getTargetScope(scope).getInstance(RxHolder.class);
    return new ImagePickerInteractorImpl(rxHolder);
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
