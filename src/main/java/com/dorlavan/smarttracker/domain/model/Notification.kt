/*
 * Domain notification that can be built from a network response item or from a database entity. It
 * is Serializable, and only status is var, so it can be changed in place.
 */
package com.dorlavan.smarttracker.domain.model

import com.dorlavan.smarttracker.data.db.model.NotificationEntity
import com.dorlavan.smarttracker.data.network.model.NotificationsResponseItem
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Notification(
    val id: Int,
    val message: String,
    val datetime: Date,
    var status: NotificationStatus,
    val orderId: Int,
    val routePhotoTypeId: Int,
    val routePhotoId: Int): Serializable
{
    // The datetime text is parsed with pattern yyyy-MM-dd HH:mm:ss in the default locale, and text
    // that does not match makes parse throw. A status_id with no matching NotificationStatus fails
    // at the !! assertion.
    constructor(notificationsResponseItem: NotificationsResponseItem) : this(
        notificationsResponseItem.id,
        notificationsResponseItem.message,
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(notificationsResponseItem.datetime),
        NotificationStatus.get(notificationsResponseItem.status_id)!!,
        notificationsResponseItem.order_id,
        notificationsResponseItem.route_photo_type_id,
        notificationsResponseItem.route_photo_id)

    // The entity already holds a typed Date and status, so its fields are copied over unchanged.
    constructor(notificationsEntity: NotificationEntity) : this(
        notificationsEntity.id,
        notificationsEntity.message,
        notificationsEntity.datetime,
        notificationsEntity.status,
        notificationsEntity.orderId,
        notificationsEntity.routePhotoTypeId,
        notificationsEntity.routePhotoId)

    // Returns true only when the order id and both route photo ids are zero.
    fun isNoOrder(): Boolean {
        return orderId == 0 && routePhotoTypeId == 0 && routePhotoId == 0
    }
}
