/*
 * Requests a route between two points through the Api's googleMaps call, passing each point as a
 * "lat,lon" string, and turns the reply into one list of LatLng points. Only the first route and
 * its first leg are used. The list begins at the leg's start location, then holds every step's
 * decoded polyline in step order, then ends at the leg's end location. Empty routes or legs, or
 * any failure while building the list, all surface as AppError.ErrorEmptyRoute.
 */
package com.dorlavan.smarttracker.domain.interactor

import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.interactor.RoutesInteractor
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable

class RoutesInteractorImpl(private val mApi: Api) : RoutesInteractor {
    override fun get(latStart: Double, lonStart: Double, latFinish: Double, lonFinish: Double): Observable<List<LatLng>> =
        mApi.googleMaps("$latStart,$lonStart", "$latFinish,$lonFinish")
            .map {
                // The list is checked before indexing, so an empty reply raises the app error
                // instead of an index exception.
                if (it.routes.isEmpty()) {
                    throw AppError.ErrorEmptyRoute
                }
                it.routes[0]
            }
            .map {
                if (it.legs.isEmpty()) {
                    throw AppError.ErrorEmptyRoute
                }
                it.legs[0]
            }
            .map { leg ->
                try {
                    mutableListOf(
                        LatLng(leg.start_location.lat, leg.start_location.lng),
                        *leg.steps.map { decodePoints(it.polyline.points) }.flatten()
                            .toTypedArray(),
                        LatLng(leg.end_location.lat, leg.end_location.lng)).toList()
                }
                catch (e: Exception) {
                    throw AppError.ErrorEmptyRoute
                }
            }
            .toObservable()

    companion object {
        // Decodes an encoded polyline string; on malformed input returns the points decoded so far
        fun decodePoints(encodedPoints: String): List<LatLng> {
            val listPoints: MutableList<LatLng> = ArrayList()
            var index = 0
            val len = encodedPoints.length
            var lat = 0
            var lng = 0

            try {
                while (index < len) {
                    var shift = 0
                    var result = 0
                    var b: Int
                    do {
                        // Each character minus 63 gives a 6-bit chunk. Its low 5 bits are value
                        // bits, shifted 5 places further left each round, and a set 0x20 bit means
                        // another chunk follows.
                        b = encodedPoints[index++].code - 63
                        result = result or (b and 0x1f shl shift)
                        shift += 5
                    } while (b >= 0x20)

                    // The low bit carries the sign, so 3 decodes to -2 and 4 decodes to 2. The
                    // decoded value is a delta added to the running lat.
                    lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                    shift = 0
                    result = 0
                    do {
                        b = encodedPoints[index++].code - 63
                        result = result or (b and 0x1f shl shift)
                        shift += 5
                    } while (b >= 0x20)

                    lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                    // The running totals are integers in units of 1e-5 degrees, so 3812345 becomes
                    // 38.12345.
                    listPoints.add(LatLng(lat / 100000.0, lng / 100000.0))
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            return listPoints
        }
    }
}
