/*
 * Binds the passed dialog as an instance and keeps one feature and one news listener per Toothpick
 * scope.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import toothpick.config.Module

class ChangeStatusModule(fragment: ChangeStatusDialog): Module() {

  init {
    bind(ChangeStatusDialog::class.java).toInstance(fragment)
    bind(ChangeStatusFeature::class.java).singletonInScope()
    bind(ChangeStatusNewsListener::class.java).singletonInScope()
  }
}
