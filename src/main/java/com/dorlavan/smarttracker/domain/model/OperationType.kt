/*
 * Loading and unloading, keyed by ids 1 and 2; get returns the constant with that id, or null.
 */
package com.dorlavan.smarttracker.domain.model

enum class OperationType(val id: Int) {
    LOADING(1),
    UNLOADING(2);

    companion object {
        operator fun get(id: Int): OperationType? {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }
    }
}
