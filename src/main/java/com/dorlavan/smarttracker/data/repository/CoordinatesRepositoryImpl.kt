package com.dorlavan.smarttracker.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.dorlavan.smarttracker.common.extensions.toFormatCoordinate
import com.dorlavan.smarttracker.data.db.dao.CoordinatesDao
import com.dorlavan.smarttracker.data.db.model.CoordinateEntity
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.api.GeocodeApi
import com.dorlavan.smarttracker.data.network.model.CoordinatesRequestItem
import com.dorlavan.smarttracker.domain.model.Coordinate
import com.dorlavan.smarttracker.domain.repository.CoordinatesRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

class CoordinatesRepositoryImpl(
    private val mContext: Context,
    private val mApi: Api,
    private val mGeocodeApi: GeocodeApi,
    private val mCoordinatesDao: CoordinatesDao
) : CoordinatesRepository {

    companion object {
        const val PREFERENCES = "COORDINATES"
        const val LAST_COLLECTED = "LAST_COLLECTED"
    }

    override fun add(coordinate: Coordinate): Single<Unit> {
        return getNearestCityThreeTime(coordinate.lat, coordinate.lon)
            .map { city ->
                CoordinateEntity(
                    coordinate.lat, coordinate.lon, coordinate.date, city
                )
            }
            .onErrorReturn {
                // When every geocoding attempt fails, the point is still stored, with a null city,
                // so that send() can look the city up again later.
                CoordinateEntity(
                    coordinate.lat, coordinate.lon, coordinate.date, null
                )
            }
            .map { coordinateEntity: CoordinateEntity ->
                mCoordinatesDao.insert(coordinateEntity)
                // The timestamp is written only after the insert has returned, so a failed insert
                // leaves it unchanged.
                getSharedPreferences().edit().putLong(LAST_COLLECTED, Date().time).apply()
            }
    }

    /**
     * Sends in chunks of 100, so 250 stored points make requests of 100, 100 and 50. Rows are
     * deleted only after their chunk's request succeeds. A failing request ends the whole Single,
     * and unsent rows stay for the next call.
     */
    override fun send(): Single<Unit> {
        return mCoordinatesDao
            .getAll()
            .toObservable()
            .flatMapIterable { items: List<CoordinateEntity> -> items }
            .flatMap { coordinateEntity: CoordinateEntity ->
                if (coordinateEntity.nearestCity == null) {
                    // A point stored without a city is geocoded again before sending. On success
                    // its row is replaced by one with the city. On failure it is sent as-is, with
                    // an empty city.
                    getNearestCityThreeTime(coordinateEntity.lat, coordinateEntity.lon)
                        .map { city: String ->
                            mCoordinatesDao.delete(coordinateEntity)
                            val newCoordinateEntity =
                                CoordinateEntity(
                                    coordinateEntity.lat, coordinateEntity.lon, coordinateEntity.date, city
                                )
                            mCoordinatesDao.insert(newCoordinateEntity)
                            return@map newCoordinateEntity
                        }
                        .onErrorReturn { coordinateEntity }
                        .toObservable()
                } else {
                    Observable.just(coordinateEntity)
                }
            }
            .toList()
            // Coordinates are sent in batches of 100
            .map { items -> items.chunked(100) }
            .toObservable()
            .flatMapIterable { items: List<List<CoordinateEntity>> -> items }
            .flatMap { coordinateEntities: List<CoordinateEntity> ->
                    coordinateEntities
                        .map { coordinateEntity ->
                            return@map CoordinatesRequestItem(
                                coordinateEntity.lat,
                                coordinateEntity.lon,
                                coordinateEntity.date.toFormatCoordinate(),
                                coordinateEntity.nearestCity ?: ""
                            )
                        }
                        .let { items ->
                            if (items.isNotEmpty()) {
                                return@flatMap mApi.coordinates(items).toObservable().map { coordinateEntities }
                            } else {
                                return@flatMap Observable.just(coordinateEntities)
                            }
                        }
            }
            .map { coordinateEntities ->
                coordinateEntities.forEach { coordinateEntity ->
                    mCoordinatesDao.delete(coordinateEntity)
                }
            }
            .toList()
            .map { }
    }

    override fun clear(): Single<Unit> = Single.fromCallable {
        mCoordinatesDao.deleteAll()
    }

    override fun getLastCollectedDate(): Single<Date> {
        // Returns 1 ms after the epoch when no point has been collected yet.
        return Single.just(Date(getSharedPreferences().getLong(LAST_COLLECTED, 1)))
    }

    private fun getSharedPreferences(): SharedPreferences = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The geocoder takes "lon,lat": lat 55.7, lon 37.6 gives "37.6,55.7". Uses the first result
     * whose kind isn't "other", else the first result, else an empty string.
     */
    private fun getNearestCity(lat: Double, lon: Double): Single<String> {
        return Single.just("$lon,$lat")
            .flatMap { coordinate -> mGeocodeApi.geocode(coordinate) }
            .map { response -> response.response.GeoObjectCollection.featureMember.map { it.GeoObject.metaDataProperty.GeocoderMetaData } }
            .map { items -> (items.firstOrNull { it.kind != "other" } ?: items.firstOrNull())?.text ?: "" }
    }

    /**
     * Makes up to three geocoding attempts, one call and two retries on error. Only the third
     * failure reaches the caller.
     */
    private fun getNearestCityThreeTime(lat: Double, lon: Double): Single<String> {
        return getNearestCity(lat, lon)
            .onErrorResumeNext { getNearestCity(lat, lon) }
            .onErrorResumeNext { getNearestCity(lat, lon) }
    }
}
