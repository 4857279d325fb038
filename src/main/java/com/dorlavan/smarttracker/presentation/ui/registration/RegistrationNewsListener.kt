/*
 * Reacts to one-off registration news with UI side effects, logging each item first. A sent code
 * opens the phone-verification dialog with the passport, phone code and number, and a successful
 * registration closes the screen. Errors become toasts: codes 6 to 9 get dedicated messages,
 * network, server and connection errors pair a general title with a detail, and any other error is
 * passed as is to the toast helper.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneDialog
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RegistrationNewsListener @Inject constructor(
    private val mToastHelper: ToastHelper,
    private val mRouter: Router,
    private val mDialogShower: DialogHelper
) : Consumer<RegistrationFeature.News> {
    /**
     * Keeps no state between calls, so each news item is handled on its own.
     */
    override fun accept(news: RegistrationFeature.News) {
        Logger.debug("news", news.toString())

        // Code-sending and registration errors share the network, server and connection branches
        // but differ on the specific codes. News types not listed fall to an empty branch and are
        // ignored.
        when (news) {
            is RegistrationFeature.News.SendCodeSuccess -> mDialogShower.show(
                VerifyPhoneDialog.newInstance(
                    false,
                    news.passport,
                    news.phoneCode,
                    news.phoneNumber
                )
            )
            is RegistrationFeature.News.SendCodeError -> when (news.error) {
                // Codes 8 and 9 show a dedicated message with no detail text.
                AppError.Error8 -> mToastHelper.showError(R.string.registration_toast_error_8)
                AppError.Error9 -> mToastHelper.showError(R.string.registration_toast_error_9)
                // No-internet passes two resource ids. The server and connection branches below
                // format a detail string instead: the server error's code, or the throwable's
                // simple class name, e.g. "SocketTimeoutException" for a socket timeout.
                AppError.ErrorNoInternet -> mToastHelper.showError(
                    R.string.registration_toast_error,
                    R.string.error_no_internet
                )
                is AppError.ErrorServer -> mToastHelper.showError(
                    R.string.registration_toast_error,
                    App.context.getString(
                        R.string.error_server,
                        news.error.code
                    )
                )
                is AppError.ErrorConnection -> mToastHelper.showError(
                    R.string.registration_toast_error,
                    App.context.getString(
                        R.string.error_connection,
                        news.error.throwable.javaClass.simpleName
                    )
                )
                else -> mToastHelper.showError(R.string.registration_toast_error, news.error)
            }
            // Success closes the screen without any message.
            RegistrationFeature.News.RegistrationSuccess -> mRouter.exit()
            is RegistrationFeature.News.RegistrationError -> when (news.error) {
                // For codes 6 and 7 the screen is closed first and the toast is shown after that.
                AppError.Error6 -> {
                    mRouter.exit()
                    mToastHelper.showError(R.string.registration_toast_error_6)
                }
                AppError.Error7 -> {
                    mRouter.exit()
                    mToastHelper.showError(R.string.registration_toast_error_7)
                }
                // Same network handling as for code sending. Any registration error not matched
                // above goes to the generic toast together with the error object.
                AppError.ErrorNoInternet -> mToastHelper.showError(
                    R.string.registration_toast_error,
                    R.string.error_no_internet
                )
                is AppError.ErrorServer -> mToastHelper.showError(
                    R.string.registration_toast_error,
                    App.context.getString(R.string.error_server, news.error.code)
                )
                is AppError.ErrorConnection -> mToastHelper.showError(
                    R.string.registration_toast_error,
                    App.context.getString(
                        R.string.error_connection,
                        news.error.throwable.javaClass.simpleName
                    )
                )
                else -> mToastHelper.showError(R.string.registration_toast_error, news.error)
            }
            else -> {
            }
        }
    }
}
