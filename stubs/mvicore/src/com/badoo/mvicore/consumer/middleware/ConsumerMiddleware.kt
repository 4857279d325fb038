// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.consumer.middleware

import io.reactivex.functions.Consumer

/**
 * A consumer that wraps another and passes each item on to it; subclasses see the items on their
 * way. A standalone one (not part of a binder's connection) is named by initAsStandalone.
 */
abstract class ConsumerMiddleware<T>(protected val wrapped: Consumer<T>) : Consumer<T> {
    protected var name: String? = null
        private set

    open fun initAsStandalone(name: String?, standaloneWrapperOf: Any, postfix: String? = null) {
        this.name = listOfNotNull(name ?: standaloneWrapperOf.javaClass.name, postfix).joinToString(".")
    }

    override fun accept(value: T) {
        wrapped.accept(value)
    }
}
