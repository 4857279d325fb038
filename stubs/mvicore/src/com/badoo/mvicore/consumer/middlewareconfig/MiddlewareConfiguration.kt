// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.consumer.middlewareconfig

import io.reactivex.functions.Consumer

/**
 * Decides whether, and with what, a consumer is wrapped; returns the consumer itself when not.
 */
interface MiddlewareConfiguration {
    fun <T> applyOn(consumerToWrap: Consumer<T>, targetToCheck: Any, name: String?, standalone: Boolean): Consumer<T>
}
