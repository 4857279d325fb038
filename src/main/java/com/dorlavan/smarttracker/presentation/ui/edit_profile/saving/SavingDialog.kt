/*
 * Shows a non-cancellable dialog for the edit profile save. It closes when the mapped state
 * reports not visible or when the news listener dismisses it. Every dismissal is reported back as
 * an OnDialogDismiss event.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import javax.inject.Inject

class SavingDialog : BaseDialogFragment<SavingUIEvent, SavingViewModel, SavingModule>(
        R.layout.dialog_edit_profile_saving
) {
    companion object {
        fun newInstance(): SavingDialog = SavingDialog()
    }

    @Inject
    lateinit var mBinding: SavingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must be injected before this call or the access throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks back-press and outside taps, so only code can close the dialog.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onNext(SavingUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: SavingViewModel) {
        super.accept(viewModel)

        if (viewModel.isVisible.not()) {
            dismiss()
        }
    }
}
