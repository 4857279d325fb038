/*
 * Lists the UI events the profile screen emits: resuming and pressing the menu.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class ProfileUIEvent : BaseUIEvent {
    object OnResumed : ProfileUIEvent()

    object OnMenuClick : ProfileUIEvent()
}
