/*
 * Receives RouteFeature news as an RxJava Consumer, logs each item, and for a GetError shows an
 * error toast through the injected ToastHelper. The toast's reason depends on the error kind: a
 * fixed string for no internet, the HTTP code for a server error, the exception's simple class
 * name for a connection error, and otherwise the error object itself is passed to showError.
 */
package com.dorlavan.smarttracker.presentation.ui.route

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RouteNewsListener @Inject constructor(private val mToastHelper: ToastHelper) : Consumer<RouteFeature.News> {

    override fun accept(news: RouteFeature.News) {
        Logger.debug("news", news.toString())
        // Only GetError is handled here; any other news is logged above and otherwise ignored.
        when (news) {
            is RouteFeature.News.GetError -> {
                when (news.error) {
                    // An empty route has its own message; the other errors fill in the reason.
                    AppError.ErrorEmptyRoute -> {
                        mToastHelper.showError(R.string.route_toast_error_empty)
                    }
                    AppError.ErrorNoInternet -> {
                        mToastHelper.showError(R.string.route_toast_error, R.string.error_no_internet)
                    }
                    is AppError.ErrorServer -> {
                        // The server error's code is formatted into error_server, so a 502 status
                        // gives that text with 502 filled in.
                        mToastHelper.showError(R.string.route_toast_error, App.context.getString(R.string.error_server, news.error.code))
                    }
                    is AppError.ErrorConnection -> {
                        // Only the exception's simple class name goes into the message, such as
                        // IOException, not its message text.
                        mToastHelper.showError(R.string.route_toast_error, App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName))
                    }
                    else -> {
                        mToastHelper.showError(R.string.route_toast_error, news.error)
                    }
                }
            }
        }
    }
}
