/*
 * Reacts to the feature's news for the dialog. Success only closes the dialog. An error first
 * shows a toast whose detail depends on the error kind, then closes the dialog, so it is dismissed
 * after either outcome.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RemoveRoutePhotoNewsListener @Inject constructor(
    private val mRemoveRoutePhotoDialog: RemoveRoutePhotoDialog,
    private val mToastHelper: ToastHelper
) : Consumer<RemoveRoutePhotoFeature.News> {
    override fun accept(news: RemoveRoutePhotoFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            is RemoveRoutePhotoFeature.News.Success -> {
                mRemoveRoutePhotoDialog.dismiss()
            }
            is RemoveRoutePhotoFeature.News.Error -> {
                // Server errors put their code into the message, and connection errors put the
                // simple class name of the underlying throwable. No-internet has a fixed message,
                // and any other error goes to the toast helper as is.
                when (val error = news.error) {
                    AppError.ErrorNoInternet -> {
                        mToastHelper.showError(
                            R.string.remove_route_photo_toast_error,
                            R.string.error_no_internet
                        )
                    }
                    is AppError.ErrorServer -> {
                        mToastHelper.showError(
                            R.string.remove_route_photo_toast_error,
                            App.context.getString(R.string.error_server, error.code)
                        )
                    }
                    is AppError.ErrorConnection -> {
                        mToastHelper.showError(
                            R.string.remove_route_photo_toast_error,
                            App.context.getString(
                                R.string.error_connection,
                                error.throwable.javaClass.simpleName
                            )
                        )
                    }
                    else -> {
                        mToastHelper.showError(
                            R.string.remove_route_photo_toast_error,
                            error
                        )
                    }
                }
                // This runs after the toast for every error kind, so a failed removal also closes
                // the dialog.
                mRemoveRoutePhotoDialog.dismiss()
            }
        }
    }
}
