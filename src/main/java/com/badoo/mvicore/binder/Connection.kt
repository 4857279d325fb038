/*
 * Describes one binding from an optional source to a consumer, with an optional name that is used
 * only when printing it.
 */
package com.badoo.mvicore.binder

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

data class Connection<T>(
        val from: ObservableSource<out T>? = null,
        val to: Consumer<T>,
        val name: String? = null
) {
    val isAnonymous: Boolean get() = name == null

    override fun toString(): String = buildString {
        append('<').append(name ?: ANONYMOUS).append("> (")
        // A missing source prints as "?", so an unnamed connection reads like <anonymous> (? -->
        // consumer).
        append(from ?: "?").append(" --> ").append(to).append(')')
    }

    companion object {
        private const val ANONYMOUS = "anonymous"
    }
}
