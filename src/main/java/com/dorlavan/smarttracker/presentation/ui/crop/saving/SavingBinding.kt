/*
 * Wires the saving dialog to the shared CropFeature with the mvicore binder. In the start/stop
 * binding, feature state is mapped to a SavingViewModel and fed to the dialog. In the
 * create/destroy binding, the feature's news goes to SavingNewsListener.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.dorlavan.smarttracker.presentation.ui.crop.CropFeature
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class SavingBinding @Inject constructor(
    fragment: SavingDialog,
    private val mCropFeature: CropFeature,
    private val mProcessNewsListener: SavingNewsListener
) : BaseBinding<SavingDialog>(fragment, null) {

    override fun bindToStartStopLifecycle(fragment: SavingDialog, binder: Binder) {
        binder.bind(mCropFeature to fragment using SavingViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: SavingDialog, binder: Binder) {
        binder.bind(mCropFeature.news to mProcessNewsListener)
    }
}
