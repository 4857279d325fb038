/*
 * Order states keyed by numeric id, which don't follow declaration order.
 */
package com.dorlavan.smarttracker.domain.model

enum class OrderStatus(val id: Int) {

    NEW(1),

    IN_PROGRESS(2),

    REFUSAL(3),

    LOAD(5),

    COMPLETE(4);

    companion object {
        /**
         * Returns null for an unknown id; for example, 5 gives LOAD.
         */
        operator fun get(id: Int): OrderStatus? =
            OrderStatus.values().firstOrNull { it.id == id }
    }
}
