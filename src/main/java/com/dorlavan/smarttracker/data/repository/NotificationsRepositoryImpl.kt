/*
 * Keeps a local notification table in step with a remote API and exposes it through RxJava
 * Singles. A full refresh fetches with argument 2 and rebuilds the table, keeping the status of
 * each notification whose id was already stored; an incremental refresh fetches with argument 1
 * and inserts only ids not yet stored. In both refreshes an Error5 from the server becomes an
 * empty list. All DAO access and the timestamp writes go through mLock, so a rebuild cannot
 * interleave with reads or status updates.
 */
package com.dorlavan.smarttracker.data.repository

import com.dorlavan.smarttracker.data.db.dao.NotificationsDao
import com.dorlavan.smarttracker.data.db.model.NotificationEntity
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.NotificationRequest
import com.dorlavan.smarttracker.data.network.model.NotificationsResponseItem
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus
import com.dorlavan.smarttracker.domain.repository.NotificationsRepository
import io.reactivex.Single
import java.util.Date

class NotificationsRepositoryImpl(
    private val mApi: Api,
    private val mNotificationsDao: NotificationsDao
) : NotificationsRepository {

    /**
     * Starts at Date(1L), is set to the current time after each full rebuild and is reset to
     * Date(1L) by clear.
     */
    private var mLastAllUpdateTime = Date(1L)
    /**
     * The one monitor that guards every DAO call and every write to mLastAllUpdateTime.
     */
    private val mLock = Object()

    override fun updateAll(): Single<Unit> {
        return mApi
            .notification(2)
            .onErrorResumeNext { throwable: Throwable ->
                // Ошибка Error5 означает пустой список уведомлений
                val error = AppError.getError(throwable)
                // Here an empty list still runs the rebuild below, so the table is deleted and
                // nothing is inserted, leaving it empty.
                if (error is AppError.Error5) Single.just(emptyList<NotificationsResponseItem>())
                else Single.error<List<NotificationsResponseItem>>(error)
            }
            .map { list ->
                list.map { item -> Notification(item) }
            }
            .map { newList ->
                synchronized(mLock) {
                    // Statuses are read under the same lock as the rebuild below.
                    val oldList = mNotificationsDao.getAll().map { Notification(it) }
                    // Очистим текущую базу
                    mNotificationsDao.deleteAll()

                    // Сохраняем новые уведомления, перенося статусы прежних
                    for (item in newList) {
                        // Linear search for each new item; e.g. a stored id 7 with READ_LOCAL
                        // makes the fresh id 7 keep READ_LOCAL, while unmatched items keep the
                        // status their constructor set.
                        val oldAndNeed = oldList.find { it.id == item.id }
                        if (oldAndNeed != null) {
                            item.status = oldAndNeed.status
                        }
                        mNotificationsDao.insert(NotificationEntity(item))
                    }

                    // Set inside the lock so it changes together with the rebuilt table.
                    mLastAllUpdateTime = Date()
                }
            }
    }

    override fun updateNew(): Single<Unit> {
        return mApi
            .notification(1)
            .onErrorResumeNext { throwable: Throwable ->
                // Ошибка Error5 означает пустой список уведомлений
                val error = AppError.getError(throwable)
                // Here an empty list inserts nothing, so the stored table stays as it was.
                if (error is AppError.Error5) Single.just(emptyList<NotificationsResponseItem>())
                else Single.error<List<NotificationsResponseItem>>(error)
            }
            .map { list ->
                list.map { item -> Notification(item) }
            }
            .flatMap { newList: List<Notification> ->
                getAll().map { oldList: List<Notification> ->
                    Pair(oldList, newList)
                }
            }
            .map { (oldList, newList) ->
                newList
                    .filter { item ->
                        !oldList.any { it.id == item.id }
                    }
                    .forEach { item ->
                        synchronized(mLock) {
                            // The old list is a snapshot taken by getAll before filtering, and the
                            // lock is taken for each insert separately, not for the whole batch.
                            mNotificationsDao.insert(NotificationEntity(item))
                        }
                    }
            }
    }

    /**
     * fromCallable defers the DAO read until subscription, and the rows are turned into fresh
     * Notification objects under the lock.
     */
    override fun getAll(): Single<List<Notification>> = Single.fromCallable {
        synchronized(mLock) {
            mNotificationsDao
                .getAll()
                .map { Notification(it) }
        }
    }

    /**
     * Filtering for NEW happens in memory after loading every row.
     */
    override fun getNew(): Single<List<Notification>> = Single.fromCallable {
        synchronized(mLock) {
            mNotificationsDao
                .getAll()
                .map { Notification(it) }
                .filter { it.status == NotificationStatus.NEW }
        }
    }

    /**
     * Resets the timestamp and empties the table in one locked step.
     */
    override fun clear(): Single<Unit> = Single.fromCallable {
        synchronized(mLock) {
            mLastAllUpdateTime = Date(1L)
            mNotificationsDao.deleteAll()
        }
    }

    /**
     * An unknown id is a no-op that still emits Unit; READ_LOCAL marks the item read without
     * calling the server.
     */
    override fun readLocal(notificationId: Int) = getAll().map { all ->
        val readedNotification: Notification? = all.find { it.id == notificationId }
        if (readedNotification != null) {
            synchronized(mLock) {
                readedNotification.status = NotificationStatus.READ_LOCAL
                mNotificationsDao.update(NotificationEntity(readedNotification))
            }
        }
    }

    /**
     * The server is told first, and only after it answers is the local row set to READ;
     * onErrorReturn turns any failure into Unit, so a failed call leaves the local status
     * unchanged.
     */
    override fun read(notificationId: Int) = mApi
        .notification(NotificationRequest(NotificationStatus.READ.id), notificationId)
        .flatMap { getAll() }
        .map { all ->
            val readedNotification: Notification? = all.find { it.id == notificationId }
            if (readedNotification != null) {
                synchronized(mLock) {
                    readedNotification.status = NotificationStatus.READ
                    mNotificationsDao.update(NotificationEntity(readedNotification))
                }
            }
        }
        .onErrorReturn { }
}
