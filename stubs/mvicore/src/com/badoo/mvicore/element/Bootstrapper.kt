// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.element

import io.reactivex.Observable

/**
 * Gives the actions a feature runs by itself from its creation on.
 */
typealias Bootstrapper<Action> = () -> Observable<Action>
