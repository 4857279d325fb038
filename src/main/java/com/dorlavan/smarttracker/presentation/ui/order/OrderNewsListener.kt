/*
 * Handles one-off news from the order feature. Every item is logged first. Order-load errors
 * become an error toast, and its detail line depends on the kind of error. Route news opens the
 * route screen for the given order.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui.order.OrderFeature.News
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class OrderNewsListener @Inject constructor(private val mToastHelper: ToastHelper,
                                            private val mRouter: Router) : Consumer<News> {

    override fun accept(news: News) {
        Logger.debug("news", news.toString())
        when (news) {
            is News.GetOrderError -> {
                // ErrorNoInternet is matched by equality as a single object. The server and
                // connection cases are matched by type, so their code or exception can fill the
                // string placeholder. Any other error is passed to the toast helper unchanged.
                when (news.error) {
                    AppError.ErrorNoInternet -> {
                        mToastHelper.showError(R.string.order_toast_get_error, R.string.error_no_internet)
                    }
                    is AppError.ErrorServer -> {
                        mToastHelper.showError(R.string.order_toast_get_error, App.context.getString(R.string.error_server, news.error.code))
                    }
                    is AppError.ErrorConnection -> {
                        // Only the exception's simple class name goes into the text, such as
                        // SocketTimeoutException, not its message.
                        mToastHelper.showError(R.string.order_toast_get_error, App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName))
                    }
                    else -> {
                        mToastHelper.showError(R.string.order_toast_get_error, news.error)
                    }
                }
            }
            is News.Route -> {
                mRouter.navigateTo(Screens.route(news.order))
            }
        }
    }
}
