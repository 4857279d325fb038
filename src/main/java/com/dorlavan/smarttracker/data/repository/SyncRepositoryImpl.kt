/*
 * Keeps the polling periods that the server sends in the private "SYNC" shared preferences. sync()
 * fetches the periods from Api and writes them, and the four getters read them back. Until sync()
 * has stored values, each getter returns its companion default.
 */
package com.dorlavan.smarttracker.data.repository

import android.content.Context
import android.content.SharedPreferences

import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.SyncResponse
import com.dorlavan.smarttracker.domain.repository.SyncRepository

import io.reactivex.Single

/**
 * A Context is needed only to open the preferences file; the Api supplies both network calls.
 */
class SyncRepositoryImpl(
    private val mApi: Api,
    private val mContext: Context
) : SyncRepository {

    /**
     * Each call reads the preferences again, so a value written by sync() shows up at once. Before
     * any sync this returns 900 (15 * 60).
     */
    override fun getCoordinatesUpdatePeriod(): Long = getSharedPreferences().getLong(COORDINATES_UPDATE_PERIOD, COORDINATES_UPDATE_PERIOD_DEFAULT)

    override fun getOrdersUpdatePeriod(): Long = getSharedPreferences().getLong(ORDERS_UPDATE_PERIOD, ORDERS_UPDATE_PERIOD_DEFAULT)

    /**
     * The notifications, orders and online-check periods all receive the same sync_period from the
     * response, so they always hold equal values after a sync.
     */
    override fun getNotificationsUpdatePeriod(): Long = getSharedPreferences().getLong(NOTIFICATIONS_UPDATE_PERIOD, NOTIFICATIONS_UPDATE_PERIOD_DEFAULT)

    override fun getOnlineCheckPeriod(): Long = getSharedPreferences().getLong(ONLINE_CHECK_PERIOD, ONLINE_CHECK_PERIOD_DEFAULT)

    // On failure the default periods are stored instead
    override fun sync(): Single<Unit> = mApi
        .sync()
        .onErrorReturn { SyncResponse(COORDINATES_UPDATE_PERIOD_DEFAULT, ORDERS_UPDATE_PERIOD_DEFAULT) }
        .map { response ->
            getSharedPreferences()
                .edit()
                .putLong(COORDINATES_UPDATE_PERIOD, response.coordinates_period)
                .putLong(ORDERS_UPDATE_PERIOD, response.sync_period)
                .putLong(NOTIFICATIONS_UPDATE_PERIOD, response.sync_period)
                .putLong(ONLINE_CHECK_PERIOD, response.sync_period)
                .apply()
        }

    /**
     * Passes the Api online check straight through. Unlike sync(), its errors are not replaced and
     * reach the subscriber.
     */
    override fun isOnline(): Single<Unit> = mApi.online()

    /**
     * The file is opened on every access instead of being cached. MODE_PRIVATE limits access to
     * this app.
     */
    private fun getSharedPreferences(): SharedPreferences = mContext
        .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

    companion object {
        private const val PREFERENCES = "SYNC";
        private const val ORDERS_UPDATE_PERIOD = "ORDERS_UPDATE_PERIOD"
        /**
         * All four defaults are 15 * 60 = 900, in the same unit as the server values, since both
         * are stored under the same keys.
         */
        const val ORDERS_UPDATE_PERIOD_DEFAULT = 15L * 60L

        private const val COORDINATES_UPDATE_PERIOD = "COORDINATES_UPDATE_PERIOD"
        const val COORDINATES_UPDATE_PERIOD_DEFAULT = 15L * 60L

        private const val NOTIFICATIONS_UPDATE_PERIOD = "NOTIFICATIONS_UPDATE_PERIOD"
        const val NOTIFICATIONS_UPDATE_PERIOD_DEFAULT = 15L * 60L

        private const val ONLINE_CHECK_PERIOD = "ONLINE_CHECK_PERIOD"
        const val ONLINE_CHECK_PERIOD_DEFAULT = 15L * 60L
    }
}
