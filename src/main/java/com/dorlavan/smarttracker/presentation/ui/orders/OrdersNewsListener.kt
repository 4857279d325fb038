/*
 * Receives OrdersFeature news and logs every item. Only Error news produces a toast, titled with
 * orders_toast_error. No internet uses a fixed message, server errors insert their code, and
 * connection errors insert the throwable's simple class name; a SocketTimeoutException, for
 * example, yields "SocketTimeoutException". Any other AppError is passed to showError as it is.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class OrdersNewsListener @Inject constructor(private val mToastHelper: ToastHelper) : Consumer<OrdersFeature.News> {
    override fun accept(news: OrdersFeature.News) {
        Logger.debug("news", news.toString())
        if (news is OrdersFeature.News.Error) {
            when (news.error) {
                AppError.ErrorNoInternet -> mToastHelper.showError(R.string.orders_toast_error, R.string.error_no_internet)
                is AppError.ErrorServer -> mToastHelper.showError(
                    R.string.orders_toast_error,
                    App.context.getString(R.string.error_server, news.error.code)
                )
                is AppError.ErrorConnection -> mToastHelper.showError(
                    R.string.orders_toast_error,
                    App.context.getString(
                        R.string.error_connection,
                        news.error.throwable::class.java.simpleName
                    )
                )
                else -> mToastHelper.showError(R.string.orders_toast_error, news.error)
            }
        }
    }
}
