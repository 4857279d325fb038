/*
 * Closes the saving dialog when CropFeature reports that a save has ended, whether it succeeded or
 * failed. Read errors and the Saving news are ignored, because CropNewsListener gives the user
 * feedback for them.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving

import com.dorlavan.smarttracker.common.nothing
import com.dorlavan.smarttracker.presentation.ui.crop.CropFeature
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SavingNewsListener @Inject constructor(
    private val mSavingDialog: SavingDialog
) : Consumer<CropFeature.News> {

    override fun accept(news: CropFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            is CropFeature.News.ReadError -> nothing()
            CropFeature.News.Saving -> nothing()
            // Both outcomes call dismiss. The view model turning isVisible false also calls
            // dismiss, so the two paths can overlap.
            CropFeature.News.SaveSuccess -> mSavingDialog.dismiss()
            is CropFeature.News.SaveError -> mSavingDialog.dismiss()
        }
    }
}
