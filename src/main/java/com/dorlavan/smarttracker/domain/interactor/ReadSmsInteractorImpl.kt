/*
 * Starts the SMS Retriever and pulls a four-digit code out of message text handed to smsReceived,
 * publishing it on a subject exposed by onSuccess. The retriever task only logs its outcome, and
 * codes reach subscribers solely through smsReceived.
 */
package com.dorlavan.smarttracker.domain.interactor

import android.content.Context

import com.dorlavan.smarttracker.presentation.interactor.ReadSmsInteractor
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.riningan.util.Logger

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReadSmsInteractorImpl(private val mContext: Context) : ReadSmsInteractor {
    private val mSubject = PublishSubject.create<String>()

    override fun startRead() {
        val client = SmsRetriever.getClient(mContext)
        // Success and failure are only logged, so no result reaches subscribers from here.
        val task = client.startSmsRetriever()

        task.addOnSuccessListener { Logger.forThis(this).debug("Success") }
        task.addOnFailureListener { Logger.forThis(this).error(it) }
    }

    override fun smsReceived(message: String) {
        // The pattern has no trailing boundary, so a prefix followed by 123456 emits "1234".
        val regex = Regex("<#> Код подтверждения: (\\d{4})")
        regex.find(message)?.groupValues?.get(1)?.also {
            if (it.count() == 4) mSubject.onNext(it)
        }
    }

    /**
     * A PublishSubject replays nothing, so subscribe before the SMS arrives.
     */
    override fun onSuccess(): Observable<String> {
        return mSubject
    }
}
