/*
 * Stores a domain RoutePhoto as a row of route_photos, scoped by order and photo type. The
 * secondary constructor adds both ids, and toRoutePhoto strips them again.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus

@Entity(tableName = "route_photos", primaryKeys = ["order_id", "route_photo_type_id", "id"])
data class RoutePhotoEntity(
    val id: Int,
    val url: String,
    val status: RoutePhotoStatus,
    val comment: String,
    val local: String,
    @ColumnInfo(name = "order_id") val orderId: Int,
    @ColumnInfo(name = "route_photo_type_id") val routePhotoTypeId: Int
) {
    constructor(routePhoto: RoutePhoto, orderId: Int, routePhotoTypeId: Int) : this(
        routePhoto.id,
        routePhoto.url,
        routePhoto.status,
        routePhoto.comment,
        routePhoto.local,
        orderId,
        routePhotoTypeId
    )

    /**
     * Only id, url, status, comment and local survive the round trip, so rebuilding an entity from
     * the result needs orderId and routePhotoTypeId supplied again.
     */
    fun toRoutePhoto(): RoutePhoto {
        return RoutePhoto(id, url, status, comment, local)
    }
}
