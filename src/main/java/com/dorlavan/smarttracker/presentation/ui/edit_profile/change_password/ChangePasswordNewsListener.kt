/*
 * Logs every change password news item, then closes the change password dialog on success or shows
 * an error toast. The toast title is always the same, and its detail depends on the kind of
 * AppError.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChangePasswordNewsListener @Inject constructor(
        private val mToastHelper: ToastHelper,
        private val mChangePasswordDialog: ChangePasswordDialog
) : Consumer<ChangePasswordFeature.News> {
    override fun accept(news: ChangePasswordFeature.News) {
        Logger.debug("news", news.toString())

        when (news) {
            // Success only closes the dialog and shows no toast.
            ChangePasswordFeature.News.Success -> {
                mChangePasswordDialog.dismiss()
            }

            is ChangePasswordFeature.News.Error -> {
                // Only the detail text varies by error kind; no-internet errors use a fixed string
                // resource.
                when (news.error) {
                    AppError.ErrorNoInternet -> {
                        mToastHelper.showError(R.string.change_password_toast_error, R.string.error_no_internet)
                    }

                    is AppError.ErrorServer -> {
                        // The server error code is formatted into the error_server string through
                        // the application context.
                        mToastHelper.showError(R.string.change_password_toast_error,
                                App.context.getString(R.string.error_server, news.error.code))
                    }

                    is AppError.ErrorConnection -> {
                        // Only the throwable's simple class name is shown, not its message, so a
                        // SocketTimeoutException shows as "SocketTimeoutException".
                        mToastHelper.showError(R.string.change_password_toast_error,
                                App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName))
                    }

                    else -> {
                        // Any other AppError is handed to the showError overload that takes the
                        // error itself.
                        mToastHelper.showError(R.string.change_password_toast_error, news.error)
                    }
                }
            }
        }
    }
}
