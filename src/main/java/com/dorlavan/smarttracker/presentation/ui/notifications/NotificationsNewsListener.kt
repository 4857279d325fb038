/*
 * Handles one-off news from the notifications feature as a Consumer of News. A failed load shows
 * an error toast whose detail depends on the error type. Opening a notification navigates to its
 * order screen.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui.notifications.NotificationsFeature.News
import com.riningan.util.Logger

import io.reactivex.functions.Consumer

import javax.inject.Inject

class NotificationsNewsListener @Inject constructor(private val mToastHelper: ToastHelper,
                                                    private val mRouter: Router) :
    Consumer<News> {

    override fun accept(news: News) {
        Logger.debug("news", news.toString())
        // Open passes the photo type and id only when both are nonzero; for example, type 3 with
        // id 0 opens the plain order screen.
        when (news) {
            is News.GetNotificationsError -> {
                // Server errors put their code into the message, connection errors put the
                // throwable's class name, and any other error goes unchanged to the toast helper.
                when (val error = news.error) {
                    AppError.ErrorNoInternet -> mToastHelper.showError(R.string.notifications_toast_error, R.string.error_no_internet)
                    is AppError.ErrorServer -> mToastHelper.showError(R.string.notifications_toast_error, App.context.getString(R.string.error_server, error.code))
                    is AppError.ErrorConnection -> mToastHelper.showError(R.string.notifications_toast_error, App.context.getString(R.string.error_connection, error.throwable.javaClass.simpleName))
                    else -> mToastHelper.showError(R.string.notifications_toast_error, error)
                }
            }
            is News.Open -> mRouter.navigateTo(if (news.notification.routePhotoTypeId != 0 && news.notification.routePhotoId != 0) Screens.order(news.notification.orderId, news.notification.routePhotoTypeId, news.notification.routePhotoId) else Screens.order(news.notification.orderId))
        }
    }
}
