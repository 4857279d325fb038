// Stand-in for Google Play services maps (com.google.android.gms.maps, in place of play-services-maps):
// the map renderer is not here, so this only records what the app asks it to draw and show. Written
// for this project from its callers.

package com.google.android.gms.maps.model

/**
 * The smallest latitude/longitude box holding the points it was built from.
 */
data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    class Builder {
        private val mPoints = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { mPoints += point }

        fun build(): LatLngBounds {
            check(mPoints.isNotEmpty()) { "No points included" }
            return LatLngBounds(
                LatLng(mPoints.minOf { it.latitude }, mPoints.minOf { it.longitude }),
                LatLng(mPoints.maxOf { it.latitude }, mPoints.maxOf { it.longitude })
            )
        }
    }
}
