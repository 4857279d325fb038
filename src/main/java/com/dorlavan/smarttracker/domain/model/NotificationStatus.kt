/*
 * Notification states keyed by id; get returns the constant with a matching id, or null when there
 * is none.
 */
package com.dorlavan.smarttracker.domain.model

enum class NotificationStatus(val id: Int) {
    NEW(1),
    READ(2),
    READ_LOCAL(100);

    companion object {
        operator fun get(id: Int): NotificationStatus? {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }
    }
}
