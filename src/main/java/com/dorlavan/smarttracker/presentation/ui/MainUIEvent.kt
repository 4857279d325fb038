/*
 * Lists the main screen's UI events: lifecycle signals, plus a fragment view creation that carries
 * optional preferences.
 */
package com.dorlavan.smarttracker.presentation.ui

import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences

sealed class MainUIEvent {
    class OnFragmentViewCreated(val fragmentPreferences: FragmentPreferences?) : MainUIEvent()
    object OnStart : MainUIEvent()
    object OnCreate : MainUIEvent()
    object OnDestroy : MainUIEvent()
}
