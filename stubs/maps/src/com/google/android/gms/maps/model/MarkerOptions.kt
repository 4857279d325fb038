// Stand-in for Google Play services maps (com.google.android.gms.maps, in place of play-services-maps):
// the map renderer is not here, so this only records what the app asks it to draw and show. Written
// for this project from its callers.

package com.google.android.gms.maps.model

/**
 * A marker: where it stands.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }

    override fun toString() = "Marker(position=$position)"
}
