/*
 * Supplies the NavigatorHolder of a Cicerone created around the injected Router; one Cicerone
 * exists per provider instance, so each get() returns the same holder.
 */
package com.dorlavan.smarttracker.app.di

import com.dorlavan.smarttracker.presentation.route.Router
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder

import javax.inject.Inject
import javax.inject.Provider

@SessionScope
class CiceroneProvider @Inject constructor(
    router: Router
): Provider<NavigatorHolder> {
    private val mCicerone = Cicerone.create(router)

    override fun get(): NavigatorHolder = mCicerone.getNavigatorHolder()
}
