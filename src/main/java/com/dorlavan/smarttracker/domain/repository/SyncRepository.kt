/*
 * Declares running a sync and an online check, plus four Long periods for the periodic update and
 * check tasks.
 */
package com.dorlavan.smarttracker.domain.repository

import io.reactivex.Single

interface SyncRepository {
    fun sync(): Single<Unit>
    fun isOnline(): Single<Unit>

    fun getCoordinatesUpdatePeriod(): Long
    fun getOrdersUpdatePeriod(): Long
    fun getNotificationsUpdatePeriod(): Long
    fun getOnlineCheckPeriod(): Long
}
