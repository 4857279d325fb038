/*
 * Declares notification access as Singles: get methods return the new or all lists, update methods
 * refresh them, read and readLocal take a notification id, and clear removes them.
 */
package com.dorlavan.smarttracker.domain.repository

import com.dorlavan.smarttracker.domain.model.Notification
import io.reactivex.Single

interface NotificationsRepository {
    fun getNew(): Single<List<Notification>>
    fun getAll(): Single<List<Notification>>
    fun updateNew(): Single<Unit>
    fun updateAll(): Single<Unit>
    fun read(notificationId: Int): Single<Unit>
    fun readLocal(notificationId: Int): Single<Unit>
    fun clear(): Single<Unit>
}
