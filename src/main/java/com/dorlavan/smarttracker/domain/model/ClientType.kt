/*
 * Client roles keyed by integer id; get scans all values and returns the matching role, or null
 * for an unknown id.
 */
package com.dorlavan.smarttracker.domain.model

enum class ClientType(val id: Int) {
    NONE(0),
    SHIPPER(1),
    CONSIGNEE(2);

    companion object {
        operator fun get(id: Int): ClientType? {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }
    }
}
