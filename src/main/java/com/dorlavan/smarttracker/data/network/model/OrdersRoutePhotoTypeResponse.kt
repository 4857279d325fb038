/*
 * Pairs a route photo id with the URL text returned for it.
 */
package com.dorlavan.smarttracker.data.network.model

data class OrdersRoutePhotoTypeResponse(

    val photo_id: Int,
    val url: String
)
