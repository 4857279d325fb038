/*
 * Declares a single geocoding GET on path 1.x, sending the query as geocode, with format
 * defaulting to json.
 */
package com.dorlavan.smarttracker.data.network.api

import com.dorlavan.smarttracker.data.network.model.GeocodeResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodeApi {

    @GET("1.x")
    fun geocode(
        @Query("geocode") geocode: String,
        @Query("format") format: String = "json",
    ): Single<GeocodeResponse>
}
