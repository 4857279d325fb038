/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is sent through the
 * notifications interactor when a profile is present, and each incoming message starts a chain of
 * refreshes. Dependencies are injected once in onCreate, which the service lifecycle runs before
 * onNewToken and onMessageReceived. A message carrying orderId first updates that order, then new
 * notifications are updated and the actual orders are refreshed, with each step started by the
 * previous one's emission.
 */
package com.dorlavan.smarttracker.presentation.service

import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.riningan.util.Logger

import io.reactivex.Observable

import javax.inject.Inject

import toothpick.Toothpick

class SmartTrackerFirebaseMessagingService  : FirebaseMessagingService() {

    @Inject
    lateinit var mProfileInteractor: ProfileInteractor

    @Inject
    lateinit var mFirebaseNotificationsInteractor: FirebaseNotificationsInteractor

    @Inject
    lateinit var mOrdersInteractor: OrdersInteractor

    @Inject
    lateinit var mNotificationsInteractor: NotificationsInteractor

    @Inject
    lateinit var mSchedulersProvider: SchedulersProvider

    override fun onCreate() {
        super.onCreate()
        Logger.debug()
        // The lateinit fields used in onNewToken and onMessageReceived rely on this single
        // injection.
        Toothpick.inject(this, Toothpick.openScope(App.context))
    }

    /**
     * The send runs on the executor thread and this method returns at once; the subscription is
     * not kept.
     */
    override fun onNewToken(token: String) {
        Logger.debug("token", token)
        // The token is sent only while signed in, for profile emissions that hold a profile;
        // emissions without one are dropped.
        mProfileInteractor.getProfile()
            .filter { it.value != null }
            .flatMap { mFirebaseNotificationsInteractor.send(token) }
            .subscribeOn(mSchedulersProvider.executorThread())
            .observeOn(mSchedulersProvider.postExecutionThread())
            .subscribe()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.debug("remoteMessage", remoteMessage.toString())
        // Without orderId, a single Unit is emitted so the chain below still runs once.
        val source = when {
            remoteMessage.data.containsKey("orderId") -> {
                // Parsed with toInt, so "42" updates order 42, while a non-numeric value throws
                // NumberFormatException and the chain below never runs.
                val orderId = remoteMessage.data["orderId"]!!.toInt()
                mOrdersInteractor.updateById(orderId)
            }
            else -> Observable.just(Unit)
        }
        // updateNew runs once per emission of source and updateActual once per emission of
        // updateNew; blockingSubscribe holds the calling thread until all complete, and its empty
        // error handler drops any failure.
        source
            .flatMap { mNotificationsInteractor.updateNew() }
            .flatMap { mOrdersInteractor.updateActual() }
            .blockingSubscribe({}, {})
    }

    override fun onDestroy() {
        Logger.debug()
        super.onDestroy()
    }
}
