/*
 * Implements the coordinates interactor on top of the Android location service, WorkManager and
 * the coordinate and sync repositories. start and stop enqueue or cancel the periodic work, and
 * isCoordinatesCollecting reads the stored work id back to report its state. get takes one current
 * fix from an enabled provider, while add, clear and send hand coordinates to the repository. The
 * observable methods wrap their work in fromCallable, so it runs on subscription rather than when
 * the method is called.
 */
package com.dorlavan.smarttracker.domain.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.model.Coordinate
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences
import com.dorlavan.smarttracker.domain.repository.CoordinatesRepository
import com.dorlavan.smarttracker.domain.repository.SyncRepository
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor
import com.dorlavan.smarttracker.presentation.service.GetCoordinateWork
import com.riningan.util.Logger

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Collection runs as periodic GetCoordinateWork, whose id is kept in LocalPreferences.workId so
 * that it can be checked and cancelled after a restart.
 */
class CoordinatesInteractorImpl(
    private val mCoordinatesRepository: CoordinatesRepository,
    private val mSyncRepository: SyncRepository,
    private val mLocalPreferences: LocalPreferences
) : CoordinatesInteractor {

    /**
     * Read from App on each use rather than stored, so the interactor keeps no context of its own.
     */
    private val mContext: Context
        get() = App.context

    private val mLocationManager: LocationManager
        get() = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * True if either the GPS or the network provider is on; no other provider is checked.
     */
    override fun isServiceAvailable(): Observable<Boolean> = Observable.fromCallable {
        mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * True while the stored work is enqueued or running; a missing id or unknown work gives false.
     */
    override fun isCoordinatesCollecting(): Observable<Boolean> = Observable.fromCallable {
        // getWorkInfoById returns a future, and get() blocks the subscribing thread until
        // WorkManager answers. A null result gives a null state, which is neither enqueued nor
        // running.
        val state = mLocalPreferences.workId?.let { WorkManager.getInstance(mContext).getWorkInfoById(it).get() }?.state
        state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING
    }

    /**
     * The period is the synced coordinates period in seconds, raised to WorkManager's minimum.
     */
    override fun start(): Observable<Unit> = Observable.fromCallable {
        Logger.forThis(this).debug()
        // E.g. a synced period of 60 seconds is 60000 ms, below the 15-minute minimum, so 900000
        // ms is used; 1800 seconds stays 1800000 ms.
        val period = maxOf(
            TimeUnit.SECONDS.toMillis(mSyncRepository.getCoordinatesUpdatePeriod()),
            PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS
        )
        val request = PeriodicWorkRequest.Builder(GetCoordinateWork::class.java, period, TimeUnit.MILLISECONDS).build()
        // Each call enqueues a new request, and the id stored next replaces any earlier one.
        WorkManager.getInstance(mContext).enqueue(request)
        mLocalPreferences.workId = request.id
    }

    override fun stop(): Observable<Unit> = Observable.fromCallable {
        Logger.forThis(this).debug()
        // Cancelling is skipped when no id is stored; the id is cleared either way.
        mLocalPreferences.workId?.let { WorkManager.getInstance(mContext).cancelWorkById(it) }
        mLocalPreferences.workId = null
    }

    /**
     * Fails with ErrorLocationService when no provider is on, ErrorPermissionsDenied without a
     * location permission and ErrorNullLocation when no fix comes.
     */
    override fun get(): Single<Location> = Single.create { emitter ->
        val locationManager = mLocationManager
        // GPS is preferred; the network provider is used only when GPS is off.
        val provider = when {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> null
        }
        when {
            // The provider is checked before the permission, so when both are missing the error is
            // ErrorLocationService.
            provider == null -> emitter.onError(AppError.ErrorLocationService)
            !isPermissionGranted() -> emitter.onError(AppError.ErrorPermissionsDenied)
            else -> {
                val cancellationSignal = CancellationSignal()
                // Disposing the Single cancels the pending location request.
                emitter.setCancellable { cancellationSignal.cancel() }
                // The executor runs the callback on the thread that delivers it. tryOnError is
                // used so that a null fix arriving after disposal is dropped instead of reaching
                // the global error handler.
                LocationManagerCompat.getCurrentLocation(locationManager, provider, cancellationSignal, Executor { it.run() }) { location ->
                    if (location == null) emitter.tryOnError(AppError.ErrorNullLocation) else emitter.onSuccess(location)
                }
            }
        }
    }

    /**
     * The coordinate is dated when it is stored, and that date is its key.
     */
    override fun add(location: Location): Single<Unit> =
        mCoordinatesRepository.add(Coordinate(location.latitude, location.longitude, Date()))

    override fun clear(): Observable<Unit> = mCoordinatesRepository.clear().toObservable()

    override fun send(): Single<Unit> = mCoordinatesRepository.send()

    /**
     * Either the fine or the coarse location permission is enough.
     */
    private fun isPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
