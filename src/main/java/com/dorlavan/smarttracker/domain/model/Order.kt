/*
 * Holds a mutable, serializable order and merges newer copies of it into itself. updateFull
 * refreshes every field and reconciles the nested photo types and their photos by id, while
 * updateLess refreshes only the header fields. All four methods synchronize on the same instance,
 * so a merge and a lookup cannot interleave on one order. Lookups by id return the first match or
 * null.
 */
package com.dorlavan.smarttracker.domain.model

import java.io.Serializable
import java.util.Date

data class Order(
    val id: Int,
    var number: String,
    var route: String,
    var loadingDate: Date,
    var unloadingDate: Date,
    var status: OrderStatus,
    var isInProgress: Boolean,
    var latStart: Double,
    var lngStart: Double,
    var latFin: Double,
    var lngFin: Double,
    var loadingTimeFrom: String,
    var loadingTimeTo: String,
    var unloadingTimeFrom: String,
    var unloadingTimeTo: String,
    var kind: String,
    var weight: String,
    var volume: String,
    var organization: String,
    var manager: String,
    var phone: String,
    var routes: List<Route>,
    val routePhotoTypes: MutableList<RoutePhotoType>
) : Serializable {
    @Synchronized
    fun updateFull(order: Order) {
        this.number = order.number
        this.route = order.route
        this.loadingDate = order.loadingDate
        this.unloadingDate = order.unloadingDate
        this.status = order.status
        this.isInProgress = order.isInProgress
        this.latStart = order.latStart
        this.lngStart = order.lngStart
        this.latFin = order.latFin
        this.lngFin = order.lngFin
        this.loadingTimeFrom = order.loadingTimeFrom
        this.loadingTimeTo = order.loadingTimeTo
        this.unloadingTimeFrom = order.unloadingTimeFrom
        this.unloadingTimeTo = order.unloadingTimeTo
        this.kind = order.kind
        this.weight = order.weight
        this.volume = order.volume
        this.organization = order.organization
        this.manager = order.manager
        this.phone = order.phone
        this.routes = order.routes
        // Drops types absent from the incoming order first, which guarantees that the non-null
        // assertion below always finds a matching type.
        this.routePhotoTypes.removeAll { order.getRoutePhotoType(it.id)==null }
        this.routePhotoTypes.forEach {
            val orderRoutePhotoType = order.getRoutePhotoType(it.id)!!
            it.title = orderRoutePhotoType.title
            it.comment = orderRoutePhotoType.comment
            // Photos whose status is new are kept untouched; any other photo is removed if the
            // incoming type lacks its id, otherwise its comment and url are refreshed.
            it.routePhotos.removeAll {
                if(it.status.isNew()) {
                    false
                } else {
                    val orderRoutePhoto = orderRoutePhotoType.getRoutePhoto(it.id)
                    if (orderRoutePhoto == null) {
                        true
                    } else {
                        it.comment = orderRoutePhoto.comment
                        it.url = orderRoutePhoto.url
                        // For a status that is not local-main, the status comes from the incoming
                        // photo and the local reference is cleared; local-main photos keep both.
                        if (!it.status.isLocalMain()) {
                            it.status = orderRoutePhoto.status
                            it.local = ""// dropping the local file reference
                        }
                        false
                    }
                }
            }
            // Appends only incoming photos whose ids are not yet present, e.g. local ids {1,2} and
            // incoming {2,3} add just 3.
            it.routePhotos.addAll(orderRoutePhotoType.routePhotos.filter { first ->
                it.routePhotos.none { second -> second.id==first.id }
            })
        }
        // Types new to this order are appended after the existing ones have been merged.
        this.routePhotoTypes.addAll(order.routePhotoTypes.filter { first ->
            this.routePhotoTypes.none { second-> second.id==first.id }
        })
    }

    /**
     * Coordinates, time windows, cargo, contacts, routes and photo types stay as they were.
     */
    @Synchronized
    fun updateLess(order: Order) {
        this.number = order.number
        this.route = order.route
        this.loadingDate = order.loadingDate
        this.unloadingDate = order.unloadingDate
        this.status = order.status
        this.isInProgress = order.isInProgress
    }

    @Synchronized
    fun getRoutePhotoType(id: Int): RoutePhotoType? {
        return this.routePhotoTypes.firstOrNull{ it.id==id }
    }

    /**
     * Searches types in list order and returns the first photo with that id, or null if no type
     * holds it.
     */
    @Synchronized
    fun getRoutePhoto(id: Int): RoutePhoto? {
        this.routePhotoTypes.forEach {
            val record = it.getRoutePhoto(id)
            if (record != null) {
                return record
            }
        }
        return null
    }

}
