@file:JvmName("ConsumerKt")

package com.badoo.mvicore.consumer

import com.badoo.mvicore.consumer.middleware.ConsumerMiddleware
import com.badoo.mvicore.consumer.middlewareconfig.Middlewares
import com.badoo.mvicore.consumer.middlewareconfig.NonWrappable

import io.reactivex.functions.Consumer

/**
 * Wraps original Consumer with Middleware according to applicable middleware configurations. See [Middlewares].
 *
 * @param standalone True if middleware will NOT be executed as a part of dispatch chain.
 *                   Defaults to True.
 *
 * @param postfix   Postfix added to wrapper name
 */
fun <T> Consumer<T>.wrap(
        standalone: Boolean = true,
        name: String? = null,
        postfix: String? = null,
        wrapperOf: Any? = null
): Consumer<T> {
    // Configurations are matched against wrapperOf when it is given, so a wrapper is configured as
    // the thing it wraps.
    val owner = wrapperOf ?: this

    if (owner is NonWrappable) {
        return this
    }

    var wrapper = this
    // Each configuration gets the previous result, so the order of configurations decides the
    // nesting.
    for (config in Middlewares.configurations) {
        wrapper = config.applyOn(wrapper, owner, name, standalone)
    }

    // Only the final wrapper is set up, and only for standalone use.
    if (wrapper is ConsumerMiddleware && standalone) {
        wrapper.initAsStandalone(name, owner, postfix = postfix)
    }

    return wrapper
}
