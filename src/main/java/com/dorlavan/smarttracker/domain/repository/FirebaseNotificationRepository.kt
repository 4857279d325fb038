/*
 * Declares reading a notification token, keeping one token to send, and sending a token.
 */
package com.dorlavan.smarttracker.domain.repository

import io.reactivex.Single

interface FirebaseNotificationRepository {
    fun get(): Single<String>
    fun getToSend(): Single<String>
    fun setToSend(token: String): Single<Unit>
    fun send(token: String): Single<Unit>
}
