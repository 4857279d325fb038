package com.dorlavan.smarttracker.order

import com.dorlavan.smarttracker.R
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The route title opens the map with the order's ends and the decoded road between them. */
class RouteMapTest : OrderCase() {
    @Test
    fun routeTitleOpensMapWithMarkersAndRoad() {
        val start = LatLng(55.755826, 37.6173)
        val end = LatLng(57.626559, 39.893813)
        openOrder()
        phone.tap("tvOrderRouteTitle")
        val screen = waitFor("map: polyline")
        assertTrue(screen.contains("tlbRoute Toolbar title=\"№ЗК-0102\""))
        assertTrue(screen.contains("map: marker Marker(position=$start)"))
        assertTrue(screen.contains("map: marker Marker(position=$end)"))
        // The road comes after the ends: the ends and the ten steps of the server's route, two
        // decoded points each.
        var road = emptyList<LatLng>()
        for (i in 0 until 40) {
            phone.activity!!.findViewById<MapView>(R.id.mvRoute)!!.getMapAsync { road = it.polylines.flatMap { line -> line.points } }
            if (road.size > 2) break
            phone.waitSeconds(0.25)
        }
        assertEquals(22, road.size)
        assertEquals(listOf(start, LatLng(56.12997, 38.0726), end), listOf(road.first(), road[4], road.last()))
        phone.tap("nav")
        waitFor("OrderFragment")
    }
}
