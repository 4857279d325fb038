/*
 * Declares fetching a route between two latitude and longitude points as a LatLng list.
 */
package com.dorlavan.smarttracker.presentation.interactor

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Observable

interface RoutesInteractor {
    fun get(latStart: Double, lonStart: Double, latFinish: Double, lonFinish: Double): Observable<List<LatLng>>
}
