/*
 * Dialog for changing the password: Save sends both typed passwords to the binding as one event,
 * and accept renders each view model into the fields, error label and Save button. Close only logs
 * and dismisses.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogChangePasswordBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger
import javax.inject.Inject

class ChangePasswordDialog : BaseDialogFragment<ChangePasswordUIEvent, ChangePasswordViewModel,
        ChangePasswordModule>(R.layout.dialog_change_password) {

    @Inject
    lateinit var mBinding: ChangePasswordBinding

    private val viewBinding by viewBinding(DialogChangePasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must already be injected when super.onCreate returns; setup
        // runs here, before any view exists.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnChangePasswordClose.setOnClickListener { Logger.forThis(this).debug(); dismiss() }
        viewBinding.btnChangePasswordSave.setOnClickListener {
            // Text is read at click time, and empty fields are sent as empty strings.
            onNext(ChangePasswordUIEvent.OnSaveClick(viewBinding.etChangePasswordOld.text.toString(),
                    viewBinding.etChangePasswordNew.text.toString()))
        }
    }

    override fun accept(viewModel: ChangePasswordViewModel) {
        super.accept(viewModel)
        viewModel.run {
            viewBinding.tilChangePasswordOld.let {
                // Setting text on every render replaces what the user typed with the model's
                // value.
                it.editText?.setText(oldPassword)
                it.isEnabled = isOldPasswordEnabled
            }
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when the error appears.
            viewBinding.tvChangePasswordError.visibility = if (isOldPasswordWrong) View.VISIBLE else View.INVISIBLE
            viewBinding.tilChangePasswordNew.let {
                it.editText?.setText(newPassword)
                it.isEnabled = isNewPasswordEnabled
            }
            viewBinding.btnChangePasswordSave.isEnabled = isSaveEnabled
        }
    }

    companion object {
        fun newInstance(): ChangePasswordDialog {
            return ChangePasswordDialog()
        }
    }

}
