// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.consumer.middlewareconfig

/**
 * The configurations every wrapped consumer goes through, in order; none by default.
 */
object Middlewares {
    val configurations: MutableList<MiddlewareConfiguration> = mutableListOf()
}
