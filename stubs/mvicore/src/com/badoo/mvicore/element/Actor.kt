// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.element

import io.reactivex.Observable

/**
 * Turns a wish (or action), seen with the current state, into a stream of effects.
 */
typealias Actor<State, Action, Effect> = (state: State, action: Action) -> Observable<out Effect>
