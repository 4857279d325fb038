/*
 * Reacts to the feature's news inside the dialog. Success shows an info toast, and an error shows
 * an error toast whose message depends on the AppError kind. Either outcome then dismisses the
 * dialog.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger

import io.reactivex.functions.Consumer

import javax.inject.Inject

class AddRoutePhotoNewsListener @Inject constructor(
    private val mAddRoutePhotoDialog: AddRoutePhotoDialog,
    private val mToastHelper: ToastHelper
) : Consumer<AddRoutePhotoFeature.News> {
    override fun accept(news: AddRoutePhotoFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            is AddRoutePhotoFeature.News.Success -> {
                mToastHelper.showInfo(R.string.add_route_photo_toast_success)
                mAddRoutePhotoDialog.dismiss()
            }

            is AddRoutePhotoFeature.News.Error -> when (news.error) {
                AppError.ErrorPermissionsDenied -> mToastHelper.showError(R.string.add_route_photo_toast_error, R.string.error_camera_permission_denied)
                AppError.ErrorCamera -> mToastHelper.showError(R.string.add_route_photo_toast_error, R.string.error_camera)
                AppError.ErrorGallery -> mToastHelper.showError(R.string.add_route_photo_toast_error, R.string.error_gallery)
                else -> mToastHelper.showError(R.string.add_route_photo_toast_error, news.error)
            }.also { mAddRoutePhotoDialog.dismiss() }
        }
    }
}
