/*
 * Reacts to one-off authorization news by navigating or showing feedback. A finished login opens
 * either the tutorial or the orders screen as a new root screen. Errors become toasts under a
 * shared authorization title, and an Inform news opens the permission dialog. As an RxJava
 * Consumer it handles each news item once, as it arrives.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui.authorization.permission.PermissionDialog
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AuthorizationNewsListener @Inject constructor(
    private val mRouter: Router,
    private val mToastHelper: ToastHelper,
    private val mDialogShower: DialogHelper
) : Consumer<AuthorizationFeature.News> {
    override fun accept(news: AuthorizationFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            is AuthorizationFeature.News.Authorized -> {
                // news.first chooses the destination: true leads to the tutorial, false goes
                // straight to orders.
                when (news.first) {
                    true -> mRouter.newRootScreen(Screens.tutorial())
                    false -> mRouter.newRootScreen(Screens.orders())
                }
            }
            is AuthorizationFeature.News.Error -> {
                // Known error kinds get a specific message: server errors show their code, and
                // connection errors show the throwable's simple class name. Any other AppError is
                // passed to the toast helper unchanged.
                when (news.error) {
                    AppError.ErrorNoInternet -> mToastHelper.showError(R.string.authorization_toast_error, R.string.error_no_internet)
                    is AppError.ErrorServer -> mToastHelper.showError(
                        R.string.authorization_toast_error,
                        App.context.getString(R.string.error_server, news.error.code)
                    )
                    is AppError.ErrorConnection -> mToastHelper.showError(
                        R.string.authorization_toast_error,
                        App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName)
                    )
                    else -> mToastHelper.showError(R.string.authorization_toast_error, news.error)
                }
            }
            AuthorizationFeature.News.Inform -> mDialogShower.show(PermissionDialog.newInstance())
        }
    }
}
