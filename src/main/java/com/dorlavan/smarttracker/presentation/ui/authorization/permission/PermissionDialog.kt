/*
 * Shows a permission prompt that cannot be cancelled and has two buttons, each emitting its event
 * and then closing the dialog. Every dismissal also emits a dismiss event, and injection provides
 * the binding that forwards these events.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogAuthorizationPermissionBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment

import javax.inject.Inject

class PermissionDialog :
    BaseDialogFragment<PermissionUIEvent, PermissionViewModel,
            PermissionModule>(R.layout.dialog_authorization_permission) {

    companion object {
        fun newInstance() = PermissionDialog()
    }

    @Inject
    lateinit var mBinding: PermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must already be injected at this point, or reading it
        // throws.
        mBinding.setup(this)
    }

    private val viewBinding by viewBinding(DialogAuthorizationPermissionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel disabled, back presses and outside taps do not close the dialog, so the two
        // buttons are the way out.
        isCancelable = false
        viewBinding.btnAuthorizationPermissionOk.setOnClickListener {
            onNext(PermissionUIEvent.OnDialogOk)
            dismiss()
        }
        viewBinding.btnAuthorizationPermissionCancel.setOnClickListener {
            onNext(PermissionUIEvent.OnDialogCancel)
            dismiss()
        }
    }

    /**
     * Because dismiss() ends up here, a button press emits two events in order: Ok or Cancel
     * first, then OnDialogDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onNext(PermissionUIEvent.OnDialogDismiss)
    }
}
