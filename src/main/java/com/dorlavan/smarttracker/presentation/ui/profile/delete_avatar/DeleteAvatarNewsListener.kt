/*
 * Handles removal results by showing a toast and closing the dialog. Success shows an info toast.
 * An error is matched by kind to choose its detail: a fixed no-internet string, the server code,
 * the failing throwable's class name, or the AppError itself. The error toast is then shown.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DeleteAvatarNewsListener @Inject constructor(
    private val mDeleteAvatarDialog: DeleteAvatarDialog,
    private val mToastHelper: ToastHelper
) : Consumer<DeleteAvatarFeature.News> {
    override fun accept(news: DeleteAvatarFeature.News) {
        Logger.debug("news", "$news")
        when (news) {
            is DeleteAvatarFeature.News.Success -> {
                mToastHelper.showInfo(R.string.delete_avatar_toast_success)
                // Dismissing runs the dialog's onDismiss, which sends OnDialogDismiss back as a UI
                // event.
                mDeleteAvatarDialog.dismiss()
            }
            is DeleteAvatarFeature.News.Error -> {
                when (val error = news.error) {
                    AppError.ErrorNoInternet -> {
                        mToastHelper.showError(
                            R.string.delete_avatar_toast_error,
                            R.string.error_no_internet
                        )
                    }
                    is AppError.ErrorServer -> {
                        // The server code is substituted into the error_server format string. For
                        // example, a code of 500 fills its placeholder with 500.
                        val errorMessage = App.context.getString(R.string.error_server, error.code)
                        mToastHelper.showError(R.string.delete_avatar_toast_error, errorMessage)
                    }
                    is AppError.ErrorConnection -> {
                        // Only the simple class name of the underlying throwable is shown, not its
                        // message.
                        val errorMessage = App.context.getString(
                            R.string.error_connection,
                            error.throwable.javaClass.simpleName
                        )
                        mToastHelper.showError(R.string.delete_avatar_toast_error, errorMessage)
                    }
                    else -> {
                        // Any other error is handed to the toast helper as the AppError value
                        // itself.
                        mToastHelper.showError(R.string.delete_avatar_toast_error, error)
                    }
                }
                // The dialog is dismissed after the toast for every error kind, as on success.
                mDeleteAvatarDialog.dismiss()
            }
        }
    }
}
