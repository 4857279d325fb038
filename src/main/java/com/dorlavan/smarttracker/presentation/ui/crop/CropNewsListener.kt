/*
 * Turns each one-off News event from CropFeature into user feedback. Read and save failures become
 * error toasts. The start of a save opens a SavingDialog. A successful save leaves through the
 * router and then shows an info toast. Each error is matched first against the AppError cases that
 * have their own message; any other AppError is passed to showError unchanged.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui.crop.saving.SavingDialog
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CropNewsListener @Inject constructor(
    private val mToastHelper: ToastHelper,
    private val mRouter: Router,
    private val mDialogShower: DialogHelper
) : Consumer<CropFeature.News> {

    override fun accept(news: CropFeature.News) {
        // Every news item is logged before it is handled, including the ones that only show a
        // toast.
        Logger.debug("news", news.toString())
        when (news) {
            is CropFeature.News.ReadError -> when (news.error) {
                // Camera and gallery read failures get a second message of their own; any other
                // read error passes the AppError itself as the detail.
                AppError.ErrorCamera -> {
                    mToastHelper.showError(
                        R.string.crop_toast_read_error,
                        R.string.error_camera
                    )
                }
                AppError.ErrorGallery -> {
                    mToastHelper.showError(
                        R.string.crop_toast_read_error,
                        R.string.error_gallery
                    )
                }
                else -> mToastHelper.showError(
                    R.string.crop_toast_read_error,
                    news.error
                )
            }

            // A new SavingDialog is shown each time this news arrives. SavingNewsListener
            // dismisses that dialog when a SaveSuccess or SaveError follows.
            CropFeature.News.Saving -> {
                mDialogShower.show(SavingDialog.newInstance())
            }
            // The router exits first and the success toast is shown after it.
            CropFeature.News.SaveSuccess -> {
                mRouter.exit()
                mToastHelper.showInfo(
                    R.string.crop_toast_save_success
                )
            }
            is CropFeature.News.SaveError -> when (news.error) {
                // No internet uses a fixed message. ErrorServer puts its code into error_server,
                // so code 500 fills the placeholder with 500. ErrorConnection puts in the simple
                // class name of its throwable, such as SocketTimeoutException. Any other error is
                // passed to showError as it is.
                AppError.ErrorNoInternet -> mToastHelper.showError(
                    R.string.crop_toast_save_error,
                    R.string.error_no_internet
                )
                is AppError.ErrorServer -> mToastHelper.showError(
                    R.string.crop_toast_save_error,
                    App.context.getString(
                        R.string.error_server,
                        news.error.code
                    )
                )
                is AppError.ErrorConnection -> mToastHelper.showError(
                    R.string.crop_toast_save_error,
                    App.context.getString(
                        R.string.error_connection,
                        news.error.throwable::class.java.simpleName
                    )
                )
                else -> mToastHelper.showError(
                    R.string.crop_toast_save_error,
                    news.error
                )
            }
        }
    }
}
