/*
 * Turns each piece of edit-profile feature news into a visible effect: an error toast, the
 * phone-verify or saving dialog, or leaving the screen through the router. Each error branch picks
 * a message resource for its news type, then adds a detail taken from the error. The same AppError
 * cases are therefore handled three times, each with a different leading message. The listener
 * keeps no state of its own and only forwards to the injected toast helper, router and dialog
 * helper.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui.edit_profile.saving.SavingDialog
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneDialog
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class EditProfileNewsListener @Inject constructor(
    private val mToastHelper: ToastHelper,
    private val mRouter: Router,
    private val mDialogShower: DialogHelper
) : Consumer<EditProfileFeature.News> {
    override fun accept(news: EditProfileFeature.News) {
        Logger.debug("news", "$news")
        // The inner whens are matched top to bottom, so within each error block the first
        // condition that matches wins.
        when (news) {
            is EditProfileFeature.News.GetProfileError -> {
                // ErrorNoInternet is matched by equality. ErrorServer and ErrorConnection are
                // matched by type, which lets their server code or throwable be read.
                when {
                    news.error == AppError.ErrorNoInternet ->
                        mToastHelper.showError(R.string.edit_profile_toast_get_profile_error, R.string.error_no_internet)

                    // The server code fills the format argument of error_server through
                    // Context.getString, so a code of 500 would be inserted into the text as 500.
                    news.error is AppError.ErrorServer ->
                        mToastHelper.showError(
                            R.string.edit_profile_toast_get_profile_error,
                            App.context.getString(R.string.error_server, news.error.code)
                        )

                    // Only the throwable's simple class name reaches the toast, for example
                    // SocketTimeoutException, and not its message or stack trace.
                    news.error is AppError.ErrorConnection ->
                        mToastHelper.showError(
                            R.string.edit_profile_toast_get_profile_error,
                            App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName)
                        )

                    else ->
                        mToastHelper.showError(R.string.edit_profile_toast_get_profile_error, news.error)
                }
            }
            is EditProfileFeature.News.PhoneCodeSendSuccess -> {
                // The dialog gets the passport, phone code and number carried by the news, plus
                // false as its first argument.
                mDialogShower.show(VerifyPhoneDialog.newInstance(false, news.passport, news.phoneCode, news.phoneNumber))
            }
            is EditProfileFeature.News.PhoneCodeSendError -> {
                when {
                    // Error8 and Error9 are checked before the generic cases and get a single
                    // message with no detail part.
                    news.error == AppError.Error8 ->
                        mToastHelper.showError(R.string.edit_profile_toast_error_8)

                    news.error == AppError.Error9 ->
                        mToastHelper.showError(R.string.edit_profile_toast_error_9)

                    news.error == AppError.ErrorNoInternet ->
                        mToastHelper.showError(R.string.edit_profile_toast_error, R.string.error_no_internet)

                    news.error is AppError.ErrorServer ->
                        mToastHelper.showError(
                            R.string.edit_profile_toast_error,
                            App.context.getString(R.string.error_server, news.error.code)
                        )

                    news.error is AppError.ErrorConnection ->
                        mToastHelper.showError(
                            R.string.edit_profile_toast_error,
                            App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName)
                        )

                    else ->
                        mToastHelper.showError(R.string.edit_profile_toast_error, news.error)
                }
            }
            // Saving is an object, so it is matched by equality rather than with is.
            EditProfileFeature.News.Saving -> {
                mDialogShower.show(SavingDialog.newInstance())
            }
            is EditProfileFeature.News.SaveSuccess -> {
                // A successful save shows nothing here; the router's exit call is the only
                // reaction.
                mRouter.exit()
            }
            is EditProfileFeature.News.SaveError -> {
                // Same error mapping as the profile-load branch, with the save-error message in
                // front.
                when {
                    news.error == AppError.ErrorNoInternet ->
                        mToastHelper.showError(R.string.edit_profile_toast_save_error, R.string.error_no_internet)

                    news.error is AppError.ErrorServer ->
                        mToastHelper.showError(
                            R.string.edit_profile_toast_save_error,
                            App.context.getString(R.string.error_server, news.error.code)
                        )

                    news.error is AppError.ErrorConnection ->
                        mToastHelper.showError(
                            R.string.edit_profile_toast_save_error,
                            App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName)
                        )

                    else ->
                        mToastHelper.showError(R.string.edit_profile_toast_save_error, news.error)
                }
            }
        }
    }
}
