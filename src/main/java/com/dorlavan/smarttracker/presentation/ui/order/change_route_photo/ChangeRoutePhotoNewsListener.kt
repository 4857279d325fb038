/*
 * Turns the change-route-photo feature's news into user feedback on the dialog that was bound in
 * the module. Success shows an info toast and an error shows an error toast. In both cases the
 * dialog is then dismissed, so each dialog handles at most one change.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChangeRoutePhotoNewsListener
@Inject
constructor(
    private val mChangeRoutePhotoDialog: ChangeRoutePhotoDialog,
    private val mToastHelper: ToastHelper
) : Consumer<ChangeRoutePhotoFeature.News> {

    override fun accept(news: ChangeRoutePhotoFeature.News) {
        Logger.debug("news", news.toString())
        when(news) {
            is ChangeRoutePhotoFeature.News.Success -> {
                mToastHelper.showInfo(R.string.change_route_photo_toast_success)
                // The dialog is closed only after the toast, and only once news arrives, so it
                // stays open while an image is being picked or uploaded.
                mChangeRoutePhotoDialog.dismiss()
            }
            is ChangeRoutePhotoFeature.News.Error -> {
                // A denied permission gets its own camera message; any other error is shown with
                // the error itself.
                when (news.error) {
                    is AppError.ErrorPermissionsDenied -> mToastHelper.showError(R.string.change_route_photo_toast_error, R.string.error_camera_permission_denied)
                    else -> mToastHelper.showError(R.string.change_route_photo_toast_error, news.error)
                }
                mChangeRoutePhotoDialog.dismiss()
            }
        }
    }
}
