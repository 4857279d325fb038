/*
 * Reacts to one-off outcomes of sending an error report. On Success it leaves the screen through
 * the router and shows an info toast. An Error is shown as an error toast whose detail depends on
 * the AppError subtype.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.News.Error
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.News.Success
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ErrorNewsListener @Inject constructor(
    private val mToastHelper: ToastHelper,
    private val mRouter: Router
) : Consumer<ErrorFeature.News> {
    override fun accept(news: ErrorFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            is Success -> {
                // exit is called before the toast, so the confirmation is shown after leaving the
                // form.
                mRouter.exit()
                mToastHelper.showInfo(R.string.error_toast_success)
            }
            is Error -> {
                // Binding the AppError to a val lets each branch read subtype fields such as code
                // or throwable through smart casts.
                when (val error = news.error) {
                    is AppError.ErrorNoInternet -> {
                        mToastHelper.showError(R.string.error_toast_error, R.string.error_no_internet)
                    }
                    is AppError.ErrorServer -> {
                        // The server message is formatted with the error's code.
                        mToastHelper.showError(
                            R.string.error_toast_error,
                            App.context.getString(R.string.error_server, error.code)
                        )
                    }
                    is AppError.ErrorConnection -> {
                        // Only the simple class name of the throwable is shown, not its message.
                        mToastHelper.showError(
                            R.string.error_toast_error,
                            App.context.getString(
                                R.string.error_connection,
                                error.throwable.javaClass.simpleName
                            )
                        )
                    }
                    else -> {
                        // Any other AppError is passed to ToastHelper as the error object itself.
                        mToastHelper.showError(R.string.error_toast_error, error)
                    }
                }
            }
        }
    }
}
