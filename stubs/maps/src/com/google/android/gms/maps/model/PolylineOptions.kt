// Stand-in for Google Play services maps (com.google.android.gms.maps, in place of play-services-maps):
// the map renderer is not here, so this only records what the app asks it to draw and show. Written
// for this project from its callers.

package com.google.android.gms.maps.model

/**
 * A line through points, with its colour (ARGB).
 */
class PolylineOptions {
    val points: MutableList<LatLng> = mutableListOf()
    var color: Int = 0xFF000000.toInt()
        private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }

    fun color(color: Int) = apply { this.color = color }

    override fun toString() = "Polyline(points=$points, color=#${Integer.toHexString(color)})"
}
