/*
 * Delivers a notification token through the repository, keeping a pending token so failed
 * deliveries can be retried. Each send marks the token as pending before delivery and resets it to
 * empty only after delivery succeeds. process() later retries any non-empty pending token, so the
 * three methods share the repository's pending slot.
 */
package com.dorlavan.smarttracker.domain.interactor

import com.dorlavan.smarttracker.domain.repository.FirebaseNotificationRepository
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor
import io.reactivex.Observable
import io.reactivex.Single

class FirebaseNotificationsInteractorImpl(
        private val mFirebaseNotificationRepository: FirebaseNotificationRepository
) : FirebaseNotificationsInteractor {

    /**
     * Clears the pending slot, fetches the current token, stores it as pending, sends it, then
     * clears it; any failure is swallowed into Unit, leaving the token pending for process().
     */
    override fun send(): Observable<Unit> =
            mFirebaseNotificationRepository.setToSend("")
                    .flatMap { mFirebaseNotificationRepository.get() }
                    .flatMap { token -> mFirebaseNotificationRepository.setToSend(token).map { token } }
                    .flatMap { token -> mFirebaseNotificationRepository.send(token) }
                    .flatMap { mFirebaseNotificationRepository.setToSend("") }
                    .onErrorReturn { Unit }
                    .toObservable()

    /**
     * Same pending-then-clear sequence for a caller-given token; a failed send leaves it stored
     * and still emits Unit.
     */
    override fun send(token: String): Observable<Unit> =
            mFirebaseNotificationRepository.setToSend(token)
                    .flatMap { mFirebaseNotificationRepository.send(token) }
                    .flatMap { mFirebaseNotificationRepository.setToSend("") }
                    .onErrorReturn { Unit }
                    .toObservable()

    /**
     * An empty pending token means nothing to retry. Only errors from sending or clearing are
     * swallowed; a failure reading the pending token still reaches the subscriber.
     */
    override fun process(): Observable<Unit> = mFirebaseNotificationRepository.getToSend()
            .flatMap { token ->
                if (token.isEmpty()) Single.just(Unit)
                else mFirebaseNotificationRepository.send(token)
                        .flatMap { mFirebaseNotificationRepository.setToSend("") }
                        .onErrorReturn { Unit }
            }
            .toObservable()
}
