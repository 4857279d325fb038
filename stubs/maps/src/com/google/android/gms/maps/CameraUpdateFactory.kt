// Stand-in for Google Play services maps (com.google.android.gms.maps, in place of play-services-maps):
// the map renderer is not here, so this only records what the app asks it to draw and show. Written
// for this project from its callers.

package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLngBounds

object CameraUpdateFactory {
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}
