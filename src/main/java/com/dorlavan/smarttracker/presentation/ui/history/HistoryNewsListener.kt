/*
 * Shows a toast for each HistoryFeature news item. For an Error, it picks the detail text by the
 * kind of AppError, and every case uses the same history error title. No internet uses a fixed
 * string, a server error formats its code into the message, a connection error formats the
 * throwable's class name, and any other error is passed to the toast helper as it is.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class HistoryNewsListener
@Inject
constructor(private val mToastHelper: ToastHelper) : Consumer<HistoryFeature.News> {
    override fun accept(news: HistoryFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            is HistoryFeature.News.Error -> with(news) {
                when (error) {
                    AppError.ErrorNoInternet -> mToastHelper.showError(
                        R.string.history_toast_error,
                        R.string.error_no_internet
                    )
                    is AppError.ErrorServer -> mToastHelper.showError(
                        R.string.history_toast_error,
                        App.context.getString(R.string.error_server, error.code)
                    )
                    is AppError.ErrorConnection -> mToastHelper.showError(
                        R.string.history_toast_error,
                        App.context.getString(R.string.error_connection, error.throwable::class.java.simpleName)
                    )
                    else -> mToastHelper.showError(R.string.history_toast_error, error)
                }
            }
        }
    }
}
