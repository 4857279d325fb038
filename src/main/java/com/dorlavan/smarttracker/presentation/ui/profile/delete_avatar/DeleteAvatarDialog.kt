/*
 * Confirmation dialog for removing the avatar. Its binding is set up on create. The OK button
 * emits a delete event, and every close emits a dismiss event. Each view model is rendered by
 * setting cancelability and choosing which of the title, buttons and progress rows are visible.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogDeleteAvatarBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger
import javax.inject.Inject

class DeleteAvatarDialog :
    BaseDialogFragment<DeleteAvatarUIEvent, DeleteAvatarViewModel, DeleteAvatarModule>
        (R.layout.dialog_delete_avatar) {

    @Inject
    lateinit var mBinding: DeleteAvatarBinding

    private val viewBinding by viewBinding(DialogDeleteAvatarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnDeleteAvatarClose.setOnClickListener {
            Logger.forThis(this).debug()
            // Close only dismisses; the OnDialogDismiss event is sent from onDismiss, so it is not
            // sent a second time here.
            dismiss()
        }
        viewBinding.btnDeleteAvatarOk.setOnClickListener { onNext(DeleteAvatarUIEvent.OnDeleteClick) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal: the close button, the news listener after a result, or the
        // user cancelling while cancelable.
        onNext(DeleteAvatarUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: DeleteAvatarViewModel) {
        super.accept(viewModel)
        // Cancelability comes from the view model, so the dialog can refuse back-press and
        // outside-touch dismissal while the view model says so.
        isCancelable = viewModel.isCancelable
        viewBinding.tvDeleteAvatar.isVisible = viewModel.isTitleVisible
        viewBinding.llDeleteAvatar.isVisible = viewModel.isButtonsVisible
        viewBinding.llDeleteAvatarProgress.isVisible = viewModel.isProgressVisible
    }

    companion object {
        fun newInstance() = DeleteAvatarDialog()
    }
}
