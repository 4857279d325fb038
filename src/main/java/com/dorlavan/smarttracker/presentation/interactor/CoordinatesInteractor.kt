/*
 * Declares the contract for location collection, where availability and collecting state stream as
 * Observable<Boolean> while get, add and send each finish once as a Single.
 */
package com.dorlavan.smarttracker.presentation.interactor

import android.location.Location

import io.reactivex.Observable
import io.reactivex.Single

interface CoordinatesInteractor {
    fun isServiceAvailable(): Observable<Boolean>
    fun isCoordinatesCollecting(): Observable<Boolean>
    fun start(): Observable<Unit>
    fun stop(): Observable<Unit>
    fun get(): Single<Location>
    fun add(location: Location): Single<Unit>
    fun clear(): Observable<Unit>
    fun send(): Single<Unit>
}
