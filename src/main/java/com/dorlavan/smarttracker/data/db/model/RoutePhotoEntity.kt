package com.dorlavan.smarttracker.data.db.model

import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus

data class RoutePhotoEntity(
    val id: Int,
    val url: String,
    val status: RoutePhotoStatus,
    val comment: String,
    val local: String,
    val orderId: Int,
    val routePhotoTypeId: Int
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
     * Drops orderId and routePhotoTypeId, so the result no longer records which order and photo
     * type it belonged to.
     */
    fun toRoutePhoto(): RoutePhoto {
        return RoutePhoto(id, url, status, comment, local)
    }
}
