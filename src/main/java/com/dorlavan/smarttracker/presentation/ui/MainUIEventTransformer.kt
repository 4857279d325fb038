/*
 * Logs each main UI event and maps it one-to-one onto a main feature wish, so the view's events
 * can feed the feature's input.
 */
package com.dorlavan.smarttracker.presentation.ui

import com.riningan.util.Logger

class MainUIEventTransformer : Function1<MainUIEvent, MainFeature.Wish> {
    override fun invoke(event: MainUIEvent): MainFeature.Wish {
        Logger.debug("event", event.toString())
        return when (event) {
            is MainUIEvent.OnFragmentViewCreated -> MainFeature.Wish.FragmentChanged(event.fragmentPreferences)
            MainUIEvent.OnStart -> MainFeature.Wish.Start
            MainUIEvent.OnCreate -> MainFeature.Wish.Create
            MainUIEvent.OnDestroy -> MainFeature.Wish.Destroy
        }
    }
}
