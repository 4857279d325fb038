/*
 * Provides the fragment instance and one HistoryFeature and HistoryNewsListener per scope to
 * injection.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import toothpick.config.Module

class HistoryModule(fragment: HistoryFragment) : Module() {
    init {
        bind(HistoryFragment::class.java).toInstance(fragment)

        bind(HistoryFeature::class.java).singletonInScope()
        bind(HistoryNewsListener::class.java).singletonInScope()
    }
}
