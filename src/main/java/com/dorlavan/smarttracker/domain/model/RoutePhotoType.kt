/*
 * Serializable record of a titled route photo type and its photos; getRoutePhoto returns the first
 * photo whose id matches, or null.
 */
package com.dorlavan.smarttracker.domain.model

import java.io.Serializable

data class RoutePhotoType(
    val id: Int,
    var title: String,
    var comment: String,
    val routePhotos: MutableList<RoutePhoto>
) : Serializable {
    fun getRoutePhoto(id: Int): RoutePhoto? {
        return routePhotos.find { it.id == id }
    }
}
