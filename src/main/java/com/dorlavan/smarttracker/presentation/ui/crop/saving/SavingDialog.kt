/*
 * A progress dialog that cannot be cancelled, shown while a crop result is being saved. It closes
 * in one of two ways: the bound SavingViewModel reports isVisible false, or SavingNewsListener
 * dismisses it on a save result. Each dismissal then emits OnDialogDismiss.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import javax.inject.Inject

class SavingDialog :
    BaseDialogFragment<SavingUIEvent, SavingViewModel, SavingModule>(R.layout.dialog_crop_saving) {

    companion object {
        fun newInstance() = SavingDialog()
    }

    @Inject
    lateinit var mBinding: SavingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must already be injected at this point or setup throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isCancelable false, the back button and outside taps cannot close the dialog; only
        // a dismiss call closes it.
        isCancelable = false
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent after every dismissal, whichever path triggered it.
        onNext(SavingUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: SavingViewModel) {
        super.accept(viewModel)

        // A false isVisible, meaning the saving flag is off, closes the dialog.
        if (!viewModel.isVisible) {
            dismiss()
        }
    }
}
