/*
 * Turns one-off restore news into user feedback: dialogs, toasts and navigation. A successful code
 * send opens the phone verification dialog with the entered passport, phone code and number.
 * Errors from sending or saving become toasts: some error codes get their own text, and network
 * and server failures get a generic title plus detail. A successful save shows a confirmation and
 * goes back to authorization. The injected helpers do all the showing, and the listener keeps no
 * state of its own.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.News
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneDialog
import com.riningan.util.Logger

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * Built by injection and subscribed to the feature's news stream, so accept runs once per event.
 */
class RestoreNewsListener @Inject constructor(
        private val mToastHelper: ToastHelper,
        private val mRouter: Router,
        private val mDialogShower: DialogHelper
) : Consumer<News> {

    /**
     * Each event is logged first, then dispatched by type. Only the send and save outcomes are
     * handled here.
     */
    override fun accept(news: News) {
        Logger.debug("news", news.toString())
        when (news) {
            is News.SendCodeSuccess -> mDialogShower.show(
                    VerifyPhoneDialog.newInstance(true, news.passport, news.phoneCode, news.phoneNumber))
            is News.SendCodeError -> when (news.error) {
                // Error8 and Error9 get their own messages only for code sending. On the save path
                // they fall through to the generic else branch.
                AppError.Error8 -> mToastHelper.showError(R.string.restore_toast_error_8)
                AppError.Error9 -> mToastHelper.showError(R.string.restore_toast_error_9)
                // No internet pairs the generic restore title with a fixed second string resource,
                // so no formatting is needed.
                AppError.ErrorNoInternet -> mToastHelper.showError(R.string.restore_toast_error,
                        R.string.error_no_internet)
                is AppError.ErrorServer -> mToastHelper.showError(R.string.restore_toast_error,
                        App.context.getString(R.string.error_server, news.error.code))
                is AppError.ErrorConnection -> mToastHelper.showError(R.string.restore_toast_error,
                        App.context.getString(R.string.error_connection,
                                news.error.throwable::class.java.simpleName))
                else -> mToastHelper.showError(R.string.restore_toast_error, news.error)
            }
            // SaveSuccess is a singleton, so it is matched by equality rather than by type.
            News.SaveSuccess -> {
                mToastHelper.showInfo(R.string.restore_toast_success)
                // Returns to the existing authorization screen rather than pushing a new one, so
                // the restore screen leaves the back stack.
                mRouter.backTo(Screens.authorization())
            }
            is News.SaveError -> when (news.error) {
                // Error4 and Error14 are specific to saving. A connection failure here shows only
                // its exception class name, such as SocketTimeoutException, not its message.
                AppError.Error4 -> mToastHelper.showError(R.string.restore_toast_error_4)
                AppError.Error14 -> mToastHelper.showError(R.string.restore_toast_error_14)
                AppError.ErrorNoInternet -> mToastHelper.showError(R.string.restore_toast_error,
                        R.string.error_no_internet)
                is AppError.ErrorServer -> mToastHelper.showError(R.string.restore_toast_error,
                        App.context.getString(R.string.error_server, news.error.code))
                is AppError.ErrorConnection -> mToastHelper.showError(R.string.restore_toast_error,
                        App.context.getString(R.string.error_connection,
                                news.error.throwable::class.java.simpleName))
                else -> mToastHelper.showError(R.string.restore_toast_error, news.error)
            }
        }
    }

}
