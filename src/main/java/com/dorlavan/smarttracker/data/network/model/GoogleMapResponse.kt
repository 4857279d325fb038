package com.dorlavan.smarttracker.data.network.model

/**
 * Only the parts of a directions reply that the route is drawn from; property names are the JSON
 * keys.
 */
data class GoogleMapResponse(
    val routes: List<Route>
) {
    data class Route(
        val legs: List<Leg>
    )

    data class Leg(
        val start_location: Location,
        val end_location: Location,
        val steps: List<Step>
    )

    data class Location(
        val lat: Double,
        val lng: Double
    )

    data class Step(
        val polyline: Polyline
    )

    /**
     * points is an encoded polyline string.
     */
    data class Polyline(
        val points: String
    )
}
