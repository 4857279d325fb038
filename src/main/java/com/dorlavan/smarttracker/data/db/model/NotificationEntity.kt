/*
 * Room row for a notification, keyed by its id, holding the message, time, status, and the order,
 * photo type and photo ids it refers to.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus
import java.util.Date

/**
 * The Date and NotificationStatus fields need registered type converters, such as DateConverter
 * and NotificationStatusConverter, to map them to columns.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "message") val message: String,
    @ColumnInfo(name = "date_time") val datetime: Date,
    @ColumnInfo(name = "status") val status: NotificationStatus,
    @ColumnInfo(name = "order_id") val orderId: Int,
    @ColumnInfo(name = "route_photo_type_id") val routePhotoTypeId: Int,
    @ColumnInfo(name = "route_photo_id") val routePhotoId: Int,
) {
    /**
     * Builds the row from a domain Notification by copying each field in declaration order, so the
     * stored values match the notification field for field.
     */
    constructor(notification: Notification) : this(
        notification.id,
        notification.message,
        notification.datetime,
        notification.status,
        notification.orderId,
        notification.routePhotoTypeId,
        notification.routePhotoId,
    )
}
