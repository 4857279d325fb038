/*
 * Stores a domain RoutePhotoType as a row of route_photo_types, keyed by order_id and id so each
 * order keeps its own set of types.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.dorlavan.smarttracker.domain.model.RoutePhotoType

@Entity(tableName = "route_photo_types", primaryKeys = ["order_id", "id"])
data class RoutePhotoTypeEntity(
    val id: Int,
    val title: String,
    val comment: String,
    @ColumnInfo(name = "order_id") val orderId: Int
) {
    constructor(routePhotoType: RoutePhotoType, orderId: Int) : this(
        routePhotoType.id,
        routePhotoType.title,
        routePhotoType.comment,
        orderId
    )
}
