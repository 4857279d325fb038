/*
 * Turns news from VerifyPhoneFeature into error toasts through ToastHelper, logging every item
 * first. A successful verification shows nothing. Verification errors and code-sending errors each
 * have their own specific codes with dedicated messages. Both then share the same handling for no
 * internet, server errors, connection errors and any other error, which is passed to showError as
 * is.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.common.nothing
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Provided as one instance per scope by VerifyPhoneModule, and attached to the feature's news
 * stream by VerifyPhoneBinding.
 */
class VerifyPhoneNewsListener @Inject constructor(private val mToastHelper: ToastHelper) :
    Consumer<VerifyPhoneFeature.News> {
    override fun accept(news: VerifyPhoneFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            is VerifyPhoneFeature.News.VerifySuccess -> nothing()
            is VerifyPhoneFeature.News.VerifyError -> when (news.error) {
                // Error16 gets its own message only during verification; in a code-sending error
                // it falls to the else branch.
                AppError.Error16 -> mToastHelper.showError(R.string.verify_phone_toast_error_16)
                // The shared cases pass a title string plus a detail. The detail is a string
                // resource for no internet. For server and connection errors it is text formatted
                // with App.context, from the error's code or from the throwable's simple class
                // name, because the listener holds no Context of its own.
                AppError.ErrorNoInternet -> mToastHelper.showError(
                    R.string.verify_phone_toast_error,
                    R.string.error_no_internet
                )
                is AppError.ErrorServer -> mToastHelper.showError(
                    R.string.verify_phone_toast_error,
                    App.context.getString(R.string.error_server, news.error.code)
                )
                is AppError.ErrorConnection -> mToastHelper.showError(
                    R.string.verify_phone_toast_error,
                    App.context
                        .getString(
                            R.string.error_connection,
                            news.error.throwable.javaClass.simpleName
                        )
                )
                else -> mToastHelper.showError(R.string.verify_phone_toast_error, news.error)
            }
            is VerifyPhoneFeature.News.CodeSendError -> when (news.error) {
                // Error8 and Error9 get dedicated messages only when sending the code; in a
                // verification error they take the else branch.
                AppError.Error8 -> mToastHelper.showError(R.string.verify_phone_toast_error_8)
                AppError.Error9 -> mToastHelper.showError(R.string.verify_phone_toast_error_9)
                AppError.ErrorNoInternet -> mToastHelper.showError(
                    R.string.verify_phone_toast_error,
                    R.string.error_no_internet
                )
                is AppError.ErrorServer -> mToastHelper.showError(
                    R.string.verify_phone_toast_error,
                    App.context.getString(R.string.error_server, news.error.code)
                )
                is AppError.ErrorConnection -> mToastHelper.showError(
                    R.string.verify_phone_toast_error,
                    App.context
                        .getString(
                            R.string.error_connection,
                            news.error.throwable.javaClass.simpleName
                        )
                )
                else -> mToastHelper.showError(R.string.verify_phone_toast_error, news.error)
            }
        }
    }
}
