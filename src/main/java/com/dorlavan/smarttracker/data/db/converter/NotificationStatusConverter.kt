/*
 * Converts NotificationStatus to its integer id for storage in Room, and turns a stored id back
 * into the status when a row is read.
 */
package com.dorlavan.smarttracker.data.db.converter

import androidx.room.TypeConverter
import com.dorlavan.smarttracker.domain.model.NotificationStatus

class NotificationStatusConverter {
    @TypeConverter
    fun toNotificationStatus(notificationStatusInt: Int): NotificationStatus {
        // A null lookup result makes !! throw a NullPointerException.
        return NotificationStatus[notificationStatusInt]!!
    }

    @TypeConverter
    fun fromNotificationStatus(notificationStatus: NotificationStatus): Int {
        return notificationStatus.id
    }
}
