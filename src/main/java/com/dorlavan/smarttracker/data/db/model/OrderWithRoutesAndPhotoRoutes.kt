/*
 * Loads an order row together with its route and photo-type rows and turns the result into a
 * domain Order. Room fills the embedded order columns first and then the two related lists.
 * toOrder copies every field by name, maps each route entity to a Route and rebuilds the photo
 * types without their photos.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.Embedded
import androidx.room.Relation
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.Route
import com.dorlavan.smarttracker.domain.model.RoutePhotoType

/**
 * Both relations match child rows whose order_id equals this order's id. An order with no matching
 * rows gets empty lists rather than null.
 */
data class OrderWithRoutesAndPhotoRoutes(
    @Embedded val order: OrderEntity,

    @Relation(parentColumn = "id", entityColumn = "order_id")
    val routes: List<RouteEntity>,

    @Relation(parentColumn = "id", entityColumn = "order_id")
    val routePhotoTypes: List<RoutePhotoTypeEntity>
) {
    /**
     * Named arguments make field order irrelevant here, unlike the positional constructor in
     * OrderEntity. Photo types end up in a mutable list, so callers can add or remove entries.
     */
    fun toOrder() = Order(
        id = order.id,
        number = order.number,
        route = order.route,
        loadingDate = order.loadingDate,
        unloadingDate = order.unloadingDate,
        status = order.status,
        isInProgress = order.isInProgress,
        latStart = order.latStart,
        lngStart = order.lngStart,
        latFin = order.latFin,
        lngFin = order.lngFin,
        loadingTimeFrom = order.loadingTimeFrom,
        loadingTimeTo = order.loadingTimeTo,
        unloadingTimeFrom = order.unloadingTimeFrom,
        unloadingTimeTo = order.unloadingTimeTo,
        kind = order.kind,
        weight = order.weight,
        volume = order.volume,
        organization = order.organization,
        manager = order.manager,
        phone = order.phone,
        routes = routes.map {
            // Each RouteEntity maps to exactly one Route, so routes keep the order in which Room
            // returned them.
            Route(
                id = it.id,
                city = it.city,
                address = it.address,
                date = it.date,
                timeTo = it.timeTo,
                timeFrom = it.timeFrom,
                kind = it.kind,
                operationType = it.operationType,
                loadingMethod = it.loadingMethod,
                weight = it.weight,
                volume = it.volume,
                comment = it.comment,
                clientOrganization = it.clientOrganization,
                clientManager = it.clientManager,
                clientPhone = it.clientPhone,
                clientType = it.clientType
            )
        },
        routePhotoTypes = routePhotoTypes.map {
            // Photos are not stored with the type; each starts with an empty list
            RoutePhotoType(
                it.id,
                it.title,
                it.comment,
                ArrayList(),
            )
        }.toMutableList()
    )
}
