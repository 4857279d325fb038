/*
 * Reacts to one-off news from the logout feature. On success it makes the authorization screen the
 * new root and closes the logout dialog. On error it shows a toast titled logout_toast_error, with
 * a message chosen by the kind of AppError, and then closes the dialog. It is a plain RxJava
 * Consumer, so it only runs when something subscribed to the news stream delivers a value.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui.logout.LogoutFeature.News
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LogoutNewsListener @Inject constructor(
    private val mToastHelper: ToastHelper,
    private val mRouter: Router,
    private val mLogoutDialog: LogoutDialog
) : Consumer<News> {

    override fun accept(news: News) {
        Logger.debug("news", news.toString())
        when (news) {
            News.Success -> {
                mRouter.newRootScreen(Screens.authorization())
                mLogoutDialog.dismiss()
            }
            is News.Error -> {
                when (news.error) {
                    AppError.ErrorNoInternet -> mToastHelper.showError(
                        R.string.logout_toast_error,
                        R.string.error_no_internet
                    )
                    is AppError.ErrorServer -> {
                        // Server errors carry a code that is passed as the format argument of
                        // error_server, so a code of 500 appears in the shown text.
                        val message = App.context.getString(
                            R.string.error_server,
                            news.error.code
                        )
                        mToastHelper.showError(R.string.logout_toast_error, message)
                    }
                    is AppError.ErrorConnection -> {
                        // For connection failures only the exception's simple class name is shown;
                        // for example, a SocketTimeoutException produces the text
                        // SocketTimeoutException.
                        val message = App.context.getString(
                            R.string.error_connection,
                            news.error.throwable.javaClass.simpleName
                        )
                        mToastHelper.showError(R.string.logout_toast_error, message)
                    }
                    else ->
                        mToastHelper.showError(R.string.logout_toast_error, news.error)
                }
                // This runs after whichever toast was chosen, so an error closes the dialog just
                // as success does.
                mLogoutDialog.dismiss()
            }
        }
    }
}
