/*
 * Turns one-off news from the profile feature into visible side effects: error toasts, navigation
 * to the crop screen, or the avatar-deletion confirmation dialog. As an RxJava Consumer it handles
 * each emitted news item once in accept, using the injected toast helper, router and dialog
 * helper, and keeps no state between calls.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarDialog
import com.riningan.util.Logger

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ProfileNewsListener @Inject constructor(
    private val mToastHelper: ToastHelper,
    private val mRouter: Router,
    private val mDialogHelper: DialogHelper
) : Consumer<ProfileFeature.News> {

    override fun accept(news: ProfileFeature.News) {
        Logger.debug("news", "$news")
        when (news) {
            is ProfileFeature.News.GetProfileError -> when (news.error) {
                // Profile-load errors share one title but get a specific detail. No internet uses
                // a fixed string, a server error formats its code into the message, and a
                // connection error shows only the simple class name of its throwable, so a
                // SocketTimeoutException shows just that name. Any other error is passed to the
                // helper as is.
                AppError.ErrorNoInternet -> mToastHelper.showError(
                    R.string.profile_toast_get_profile_error,
                    R.string.error_no_internet
                )
                is AppError.ErrorServer -> mToastHelper.showError(
                    R.string.profile_toast_get_profile_error,
                    App.context.getString(
                        R.string.error_server,
                        news.error.code
                    )
                )
                is AppError.ErrorConnection -> mToastHelper.showError(
                    R.string.profile_toast_get_profile_error,
                    App.context.getString(
                        R.string.error_connection,
                        news.error.throwable.javaClass.simpleName
                    )
                )
                else -> mToastHelper.showError(
                    R.string.profile_toast_get_profile_error,
                    news.error
                )
            }
            is ProfileFeature.News.GetSuccess -> mRouter.navigateTo(Screens.crop(news.uri, news.isFromCamera))
            is ProfileFeature.News.GetError -> when (news.error) {
                // Each known image-pick failure maps to its own fixed message. Other errors fall
                // back to the generic image error title with the error attached.
                AppError.ErrorPermissionsDenied -> mToastHelper.showError(R.string.profile_toast_get_image_error_camera_permissions_denied)
                AppError.ErrorCamera -> mToastHelper.showError(R.string.profile_toast_get_image_error_camera_no_image)
                AppError.ErrorGallery -> mToastHelper.showError(R.string.profile_toast_get_image_error_gallery_no_image)
                else -> mToastHelper.showError(
                    R.string.profile_toast_get_image_error,
                    news.error
                )
            }
            ProfileFeature.News.ConfirmAvatarRemoving -> mDialogHelper.show(DeleteAvatarDialog.newInstance())
        }
    }
}
