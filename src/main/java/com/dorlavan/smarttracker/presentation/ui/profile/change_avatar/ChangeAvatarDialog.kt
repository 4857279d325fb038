/*
 * Shows a dialog with camera, gallery and remove options for the avatar. Each option sends its UI
 * event through onNext and then closes the dialog, while the close button only logs and closes it.
 * Every dismissal, whatever its cause, also sends OnDialogDismiss from onDismiss. Incoming view
 * models decide whether the remove option is shown.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogChangeAvatarBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger

import javax.inject.Inject

class ChangeAvatarDialog : BaseDialogFragment<ChangeAvatarUIEvent, ChangeAvatarViewModel, ChangeAvatarModule>(R.layout.dialog_change_avatar) {

    @Inject
    lateinit var mBinding: ChangeAvatarBinding

    private val viewBinding: DialogChangeAvatarBinding by viewBinding(DialogChangeAvatarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must be injected before this call or the access throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            tvChangeAvatarCamera.setOnClickListener {
                onNext(ChangeAvatarUIEvent.OnCameraClick)
                // Dismissing here also triggers onDismiss, so one option click sends its own event
                // followed by OnDialogDismiss.
                dismiss()
            }
            tvChangeAvatarGallery.setOnClickListener {
                onNext(ChangeAvatarUIEvent.OnGalleryClick)
                dismiss()
            }
            tvChangeAvatarRemove.setOnClickListener {
                onNext(ChangeAvatarUIEvent.OnRemoveClick)
                dismiss()
            }
            btnChangeAvatarClose.setOnClickListener {
                Logger.forThis(this@ChangeAvatarDialog).debug()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onNext(ChangeAvatarUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: ChangeAvatarViewModel) {
        super.accept(viewModel)
        // This flag is true only when the profile state holds a non-empty avatarBase64.
        viewBinding.tvChangeAvatarRemove.isVisible = viewModel.isRemoveVisible
    }

    companion object {
        fun newInstance(): ChangeAvatarDialog {
            return ChangeAvatarDialog()
        }
    }
}
