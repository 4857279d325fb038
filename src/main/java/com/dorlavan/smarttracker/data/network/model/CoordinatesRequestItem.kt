/*
 * Holds one location sample; Api.coordinates posts a list of these as a JSON array.
 */
package com.dorlavan.smarttracker.data.network.model

data class CoordinatesRequestItem(
    val lat: Double,
    val lng: Double,
    val datetime: String,
    val nearest_city: String
)
