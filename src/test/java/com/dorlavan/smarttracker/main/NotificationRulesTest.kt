/*
 * Tests the notification rules at three levels without the phone. The first level is
 * NotificationsFeature's handling of a tap. The second is NotificationsRepositoryImpl's read and
 * update, run against a fake Api and the in-memory Dao below. The third is the order used by the
 * list transformer. The repository tests inspect the Dao's rows map directly to see what was
 * stored.
 */
package com.dorlavan.smarttracker.main

import com.dorlavan.smarttracker.data.db.dao.NotificationsDao
import com.dorlavan.smarttracker.data.db.model.NotificationEntity
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.NotificationRequest
import com.dorlavan.smarttracker.data.network.model.NotificationsResponseItem
import com.dorlavan.smarttracker.data.repository.NotificationsRepositoryImpl
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.presentation.ui.notifications.NotificationsFeature
import com.dorlavan.smarttracker.presentation.ui.notifications.NotificationsViewModelTransformer

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The notification read/unread rule, and what a tap reads and opens. */
class NotificationRulesTest : RulesCase() {
    @Test
    fun tapReadsOnlyNewAndOpensOnlyWithOrder() {
        val read = mutableListOf<Int>()
        // changed never emits, so no list arrives during the test, and read records the id it was
        // given.
        val interactor = fake<NotificationsInteractor> { name, args ->
            when (name) {
                "changed" -> Observable.never<List<Notification>>()
                "read" -> Observable.just(Unit).also { read += args[0] as Int }
                else -> error(name)
            }
        }
        val feature = NotificationsFeature(interactor, SchedulersProvider())
        val opened = mutableListOf<Int>()
        // The test expects only Open news and collects the id of each opened notification.
        Observable.wrap(feature.news).subscribe { opened += (it as NotificationsFeature.News.Open).notification.id }
        feature.accept(NotificationsFeature.Wish.ReadNotification(notification(1, NotificationStatus.NEW)))
        feature.accept(NotificationsFeature.Wish.ReadNotification(notification(2, NotificationStatus.READ)))
        feature.accept(NotificationsFeature.Wish.ReadNotification(notification(3, NotificationStatus.NEW, orderId = 0)))
        // Traced: 1 is NEW with an order, so it is read and opened. 2 is already READ, so it is
        // only opened. 3 is NEW with order id 0, so it is read but not opened.
        assertEquals(listOf(1, 3), read)
        assertEquals(listOf(1, 2), opened)
    }

    @Test
    fun readIsLocalUntilServerTakesIt() {
        val dao = Dao()
        var serverUp = false
        val sent = mutableListOf<Pair<Int, Int>>()
        // The fake accepts only notification calls with two arguments: the NotificationRequest
        // first and the notification id second.
        val api = fake<Api> { name, args ->
            check(name == "notification" && args.size == 2)
            // While the server is down, every send fails with ErrorNoInternet.
            if (!serverUp) Single.error(AppError.ErrorNoInternet)
            else Single.just(Unit).also { sent += (args[1] as Int) to (args[0] as NotificationRequest).status_id }
        }
        val repository = NotificationsRepositoryImpl(api, dao)
        dao.insert(NotificationEntity(notification(7, NotificationStatus.NEW)))
        // readLocal marks the row before any network call.
        repository.readLocal(7).blockingGet()
        // With the server down, read still completes without throwing from blockingGet, and the
        // row stays READ_LOCAL.
        repository.read(7).blockingGet()
        assertEquals(NotificationStatus.READ_LOCAL, dao.rows.getValue(7).status)
        serverUp = true
        // Once the server is up, read sends the READ status id for notification 7 and stores READ
        // locally.
        repository.read(7).blockingGet()
        assertEquals(NotificationStatus.READ, dao.rows.getValue(7).status)
        assertEquals(listOf(7 to NotificationStatus.READ.id), sent)
    }

    @Test
    fun updateKeepsLocalStatusesAndEmptyListClears() {
        val dao = Dao()
        // answer is a var so that the same fake Api returns a list first and an error later.
        var answer: Single<List<NotificationsResponseItem>> = Single.just(listOf(item(7, 1), item(8, 1)))
        val repository = NotificationsRepositoryImpl(fake<Api> { _, _ -> answer }, dao)
        dao.insert(NotificationEntity(notification(7, NotificationStatus.READ_LOCAL)))
        dao.insert(NotificationEntity(notification(9, NotificationStatus.NEW)))
        repository.updateAll().blockingGet()
        // Traced: the server sends 7 and 8 with status 1. Row 7 keeps its local READ_LOCAL, row 8
        // is added as NEW, and row 9, which the server no longer lists, is removed.
        assertEquals(mapOf(7 to NotificationStatus.READ_LOCAL, 8 to NotificationStatus.NEW), dao.rows.mapValues { it.value.status })
        answer = Single.error(AppError.Error5)
        // After the Error5 answer, updateAll still completes normally, and the table is left
        // empty.
        repository.updateAll().blockingGet()
        assertTrue(dao.rows.isEmpty())
    }

    @Test
    fun listIsNewestFirst() {
        val model = NotificationsViewModelTransformer()(NotificationsFeature.State(notifications =
            listOf(notification(1, NotificationStatus.READ, time = 1), notification(2, NotificationStatus.NEW, time = 3), notification(3, NotificationStatus.NEW, time = 2))))
        // The times 1, 3 and 2 sort to ids 2, 3, 1, so the newest comes first whatever the status.
        assertEquals(listOf(2, 3, 1), model.notifications.map { it.id })
        assertTrue(model.isListVisible && !model.isEmptyVisible)
        // A default State, with no notifications, shows the empty view.
        assertTrue(NotificationsViewModelTransformer()(NotificationsFeature.State()).isEmptyVisible)
    }

    private fun notification(id: Int, status: NotificationStatus, orderId: Int = 101, time: Long = 0) =
        Notification(id, "", Date(time), status, orderId, 0, 0)

    /**
     * The last argument is the raw server status id, and the date is fixed text.
     */
    private fun item(id: Int, status: Int) = NotificationsResponseItem(id, "", "2026-12-17 08:00:00", 101, 0, 0, status)

    /** The notifications table. */
    private class Dao : NotificationsDao {
        // Sorted by id, so getAll returns the rows in ascending id order.
        val rows = sortedMapOf<Int, NotificationEntity>()

        override fun getAll() = rows.values.toList()

        override fun insert(notificationEntity: NotificationEntity) {
            // insert ignores an id that is already present, and only update replaces a row.
            rows.putIfAbsent(notificationEntity.id, notificationEntity)
        }

        override fun update(notificationEntity: NotificationEntity) {
            rows[notificationEntity.id] = notificationEntity
        }

        // clear returns Unit, which matches the interface's return type.
        override fun deleteAll() = rows.clear()
    }
}
