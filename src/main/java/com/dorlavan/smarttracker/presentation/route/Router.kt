/*
 * Session-scoped Cicerone router with one extra call for replacing the whole back stack.
 */
package com.dorlavan.smarttracker.presentation.route

import com.dorlavan.smarttracker.app.di.SessionScope
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Screen

import javax.inject.Inject

@SessionScope
class Router @Inject constructor() : com.github.terrakok.cicerone.Router() {
    fun newScreenChain(vararg screens: Screen) {
        // BackTo(null) first returns to the root, so the new screens replace the stack rather than
        // pile onto it.
        executeCommands(BackTo(null))
        newChain(*screens)
    }
}
