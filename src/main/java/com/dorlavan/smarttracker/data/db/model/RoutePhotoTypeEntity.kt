package com.dorlavan.smarttracker.data.db.model

import com.dorlavan.smarttracker.domain.model.RoutePhotoType

data class RoutePhotoTypeEntity(
    val id: Int,
    val title: String,
    val comment: String,
    val orderId: Int
) {
    /**
     * Keeps the type's own id; orderId links the row to its order.
     */
    constructor(routePhotoType: RoutePhotoType, orderId: Int) : this(
        routePhotoType.id,
        routePhotoType.title,
        routePhotoType.comment,
        orderId
    )
}
