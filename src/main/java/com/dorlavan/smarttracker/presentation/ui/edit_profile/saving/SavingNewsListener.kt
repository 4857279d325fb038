/*
 * Logs edit profile news for the saving dialog. Only a save success or a save error closes the
 * dialog, and every other kind of news is ignored.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving

import com.dorlavan.smarttracker.common.nothing
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SavingNewsListener @Inject constructor(
        private val mSavingDialog: SavingDialog
) : Consumer<EditProfileFeature.News> {
    override fun accept(news: EditProfileFeature.News) {
        Logger.debug("news", news.toString())

        when (news) {
            is EditProfileFeature.News.GetProfileError -> {
                nothing()
            }

            is EditProfileFeature.News.PhoneCodeSendSuccess -> {
                nothing()
            }

            is EditProfileFeature.News.PhoneCodeSendError -> {
                nothing()
            }

            // Saving news needs no action, because the dialog is closed from state once saving
            // turns false.
            EditProfileFeature.News.Saving -> {
                nothing()
            }

            EditProfileFeature.News.SaveSuccess -> {
                mSavingDialog.dismiss()
            }

            is EditProfileFeature.News.SaveError -> {
                mSavingDialog.dismiss()
            }
        }
    }
}
