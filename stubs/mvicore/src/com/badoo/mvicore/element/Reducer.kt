// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.element

/**
 * Gives the state that follows from an effect.
 */
typealias Reducer<State, Effect> = (state: State, effect: Effect) -> State
