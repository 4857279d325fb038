package com.dorlavan.smarttracker.data.network.model

/**
 * Same fields as OrdersRoutePhotoTypeResponse, returned when a photo is replaced.
 */
data class OrdersRoutePhotoResponse(

    val photo_id: Int,
    val url: String
)
