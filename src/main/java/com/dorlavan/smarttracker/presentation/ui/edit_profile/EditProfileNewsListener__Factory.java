/*
 * Builds an EditProfileNewsListener from the scope's toast helper, router and dialog helper,
 * passed to the constructor in that order. It takes the same three helper types as the crop news
 * listener.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile;

import com.dorlavan.smarttracker.presentation.common.DialogHelper;
import com.dorlavan.smarttracker.presentation.common.ToastHelper;
import com.dorlavan.smarttracker.presentation.route.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class EditProfileNewsListener__Factory implements Factory<EditProfileNewsListener> {
  @Override
  public EditProfileNewsListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ToastHelper instance0 = scope.getInstance(ToastHelper.class);
    Router instance1 = scope.getInstance(Router.class);
    DialogHelper instance2 = scope.getInstance(DialogHelper.class);
    return new EditProfileNewsListener(instance0, instance1, instance2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No singleton flag is reported, so this factory does not ask Toothpick to keep one listener
    // per scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
