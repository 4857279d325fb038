/*
 * Receives SMS Retriever broadcasts and passes the text of a successfully retrieved message to the
 * read-SMS interactor. Each broadcast injects dependencies from the application scope, checks the
 * action, reads the status from the extras and branches on its code. Only SUCCESS forwards the
 * message, and TIMEOUT is just logged.
 */
package com.dorlavan.smarttracker.presentation.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.presentation.interactor.ReadSmsInteractor
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.riningan.util.Logger

import javax.inject.Inject

import toothpick.Toothpick

class MessageReceiver : BroadcastReceiver() {

    @Inject
    lateinit var mReadSmsInteractor: ReadSmsInteractor

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.debug()
        // Injected at the start of every onReceive, before mReadSmsInteractor is read.
        Toothpick.inject(this, Toothpick.openScope(App.context))
        // A null intent or any other action is ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            intent.extras?.apply {
                // On API 33 and up the typed getParcelable overload is used; older levels fall
                // back to the deprecated untyped one.
                val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
                }?.statusCode
                // A missing status extra leaves status null, so no branch matches; codes other
                // than SUCCESS and TIMEOUT are ignored too.
                @Suppress("DEPRECATION")
                when (status) {
                    CommonStatusCodes.SUCCESS -> {
                        // The !! throws if the message extra is missing even though the status is
                        // SUCCESS.
                        val message = getString(SmsRetriever.EXTRA_SMS_MESSAGE)!!
                        // Inside apply, plain this is the Bundle, so the receiver must be named
                        // explicitly.
                        Logger.forThis(this@MessageReceiver).debug("message", message)
                        mReadSmsInteractor.smsReceived(message)
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        Logger.forThis(this@MessageReceiver).debug("timeout")
                    }
                }
            }
        }
    }
}
