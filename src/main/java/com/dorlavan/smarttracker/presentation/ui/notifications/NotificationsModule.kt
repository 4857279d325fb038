/*
 * Binds this fragment instance and keeps one feature and one news listener within the screen's
 * injection scope.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import toothpick.config.Module

class NotificationsModule(fragment: NotificationsFragment) : Module() {

    init {
        bind(NotificationsFragment::class.java).toInstance(fragment)
        bind(NotificationsFeature::class.java).singletonInScope()
        bind(NotificationsNewsListener::class.java).singletonInScope()
    }
}
