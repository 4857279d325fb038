/*
 * Handles the Firebase messaging token. get fetches the current token from FirebaseMessaging. A
 * token waiting to be delivered can be parked in its own preferences file with setToSend and read
 * back with getToSend. send posts it to the server through Api, and an empty token counts as
 * nothing to send.
 */
package com.dorlavan.smarttracker.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.UserNotificationRequest
import com.dorlavan.smarttracker.domain.repository.FirebaseNotificationRepository
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

class FirebaseNotificationRepositoryImpl(private val mApi: Api, private val mContext: Context) :
    FirebaseNotificationRepository {

    override fun setToSend(token: String): Single<Unit> {
        return Single.fromCallable {
            sharedPreferences.edit().putString(TOKEN_TO_SEND, token).apply()
        }
    }

    override fun getToSend(): Single<String> {
        // The preference is read eagerly when getToSend is called, not on subscribe, and a missing
        // key yields an empty string.
        return Single.just(sharedPreferences.getString(TOKEN_TO_SEND, "")!!)
    }

    override fun send(token: String): Single<Unit> {
        // An empty token short-circuits to Unit without any network call.
        return Single.just(token)
            .flatMap { if (it.isEmpty()) Single.just(Unit) else mApi.userNotification(UserNotificationRequest(token)) }
    }

    override fun get(): Single<String> {
        return Single.wrap { observer ->
            FirebaseMessaging.getInstance().token.run {
                addOnSuccessListener { observer.onSuccess(it) }
                // A failed token task emits an empty string instead of an error, so callers never
                // see the failure and send later treats it as nothing to send.
                addOnFailureListener { observer.onSuccess("") }
            }
        }
    }

    private val sharedPreferences: SharedPreferences
        get() = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {

        const val PREFERENCES = "FIREBASE_NOTIFICATION"
        const val TOKEN_TO_SEND = "TOKEN_TO_SEND"

    }

}
