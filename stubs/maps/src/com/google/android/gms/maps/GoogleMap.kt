// Stand-in for Google Play services maps (com.google.android.gms.maps, in place of play-services-maps):
// the map renderer is not here, so this only records what the app asks it to draw and show. Written
// for this project from its callers.

package com.google.android.gms.maps

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Keeps, in public lists, the markers and polylines on the map and every camera move, in order.
 */
class GoogleMap {
    val markers: MutableList<MarkerOptions> = mutableListOf()
    val polylines: MutableList<PolylineOptions> = mutableListOf()
    val cameraMoves: MutableList<CameraUpdate> = mutableListOf()

    fun addMarker(options: MarkerOptions) {
        markers += options
    }

    fun addPolyline(options: PolylineOptions) {
        polylines += options
    }

    fun moveCamera(update: CameraUpdate) {
        cameraMoves += update
    }

    /**
     * Removes the markers and polylines; the camera stays where it is.
     */
    fun clear() {
        markers.clear()
        polylines.clear()
    }
}
