/*
 * Shows the phone-verification dialog. It reads the restore flag, passport, phone code and number
 * from its arguments, and turns view callbacks and lifecycle steps into VerifyPhoneUIEvent values
 * passed to onNext. It also renders each VerifyPhoneViewModel it receives in accept.
 * VerifyPhoneBinding, injected and set up in onCreate, connects those events to the feature and
 * feeds view models back. The code field is two-way, so accept swaps out the text watcher whenever
 * it writes text taken from the model.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogVerifyPhoneBinding
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger
import javax.inject.Inject

class VerifyPhoneDialog :
    BaseDialogFragment<VerifyPhoneUIEvent, VerifyPhoneViewModel, VerifyPhoneModule>(
        R.layout.dialog_verify_phone
    ) {

    /**
     * Argument keys, written by newInstance and read back by the lazy properties, so both sides
     * must use the same keys.
     */
    companion object {
        private const val ARGUMENT_IS_RESTORE = "IS_RESTORE"
        private const val ARGUMENT_PASSPORT = "PASSPORT"
        private const val ARGUMENT_PHONE_CODE = "PHONE_CODE"
        private const val ARGUMENT_PHONE_NUMBER = "PHONE_NUMBER"

        /**
         * Puts all four values into the arguments bundle, with PhoneCode stored as a Serializable;
         * the lazy getters below throw if an entry is missing.
         */
        fun newInstance(
            isRestore: Boolean,
            passport: String,
            phoneCode: PhoneCode,
            phoneNumber: String
        ): VerifyPhoneDialog {
            val dialog = VerifyPhoneDialog()
            dialog.arguments = bundleOf(
                ARGUMENT_IS_RESTORE to isRestore,
                ARGUMENT_PASSPORT to passport,
                ARGUMENT_PHONE_CODE to phoneCode,
                ARGUMENT_PHONE_NUMBER to phoneNumber
            )
            return dialog
        }
    }

    @Inject
    lateinit var mBinding: VerifyPhoneBinding

    /**
     * Each value is read on first use, which here is onResume; a missing string or phone code
     * fails there through !!.
     */
    private val mIsRestore by lazy { requireArguments().getBoolean(ARGUMENT_IS_RESTORE) }
    private val mPassport by lazy { requireArguments().getString(ARGUMENT_PASSPORT)!! }
    /**
     * Android 13 (TIRAMISU) and above use the typed getSerializable overload; older versions use
     * the untyped call plus a cast.
     */
    private val mPhoneCode by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable(
            ARGUMENT_PHONE_CODE, PhoneCode::class.java
        )!! else (requireArguments().getSerializable(ARGUMENT_PHONE_CODE) as PhoneCode?)!!
    }
    private val mPhoneNumber by lazy { requireArguments().getString(ARGUMENT_PHONE_NUMBER)!! }

    /**
     * Holds the currently attached watcher, so accept can detach exactly that one before it writes
     * text.
     */
    private lateinit var mCodeTextWatcher: TextWatcher

    private val viewBinding by viewBinding(DialogVerifyPhoneBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must already be injected at this point, or the lateinit access throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every user edit is sent as OnCodeChanged carrying the full current text.
        mCodeTextWatcher = viewBinding.etVerifyPhone.doAfterTextChanged {
            onNext(VerifyPhoneUIEvent.OnCodeChanged(viewBinding.etVerifyPhone.text.toString()))
        }
        viewBinding.btnVerifyPhoneRepeat.setOnClickListener {
            onNext(VerifyPhoneUIEvent.OnRepeatClick)
        }
        // OK only closes the dialog; the feature learns of it through the OnDialogDismiss event
        // sent from onDismiss.
        viewBinding.btnVerifyPhoneOk.setOnClickListener {
            Logger.forThis(this).debug()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sized in onResume, once the dialog window exists: full width, and as tall as its
        // content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Sent on every resume, so the feature gets the arguments again after each pause.
        onNext(VerifyPhoneUIEvent.OnResume(mIsRestore, mPassport, mPhoneCode, mPhoneNumber))
    }

    override fun onPause() {
        super.onPause()
        onNext(VerifyPhoneUIEvent.OnPause)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onNext(VerifyPhoneUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: VerifyPhoneViewModel) {
        super.accept(viewModel)
        val tilCode = viewBinding.tilVerifyPhone
        tilCode.isEnabled = viewModel.isCodeEnabled
        tilCode.editText?.let { editText ->
            if (editText.text.toString() != viewModel.code) {
                // The watcher is removed first so setText is not reported back as an OnCodeChanged
                // event, which would send the model's own value to the feature again.
                editText.removeTextChangedListener(mCodeTextWatcher)
                editText.setText(viewModel.code)
                // A new watcher is attached and stored, so the next rewrite can remove it.
                mCodeTextWatcher = editText.doAfterTextChanged {
                    onNext(VerifyPhoneUIEvent.OnCodeChanged(editText.text.toString()))
                }
            }
            // A check icon at the end of the field marks a verified code; otherwise all compound
            // drawables are cleared.
            if (viewModel.isCodeVerified) {
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check, 0
                )
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }
        }
        // Only one error shows, chosen in the order 10, 12, 13. If both isCodeError10Visible and
        // isCodeError13Visible are true, error_10 is shown; if none is set, the error is cleared.
        tilCode.error = if (viewModel.isCodeError10Visible) getString(R.string.verify_phone_error_10)
        else if (viewModel.isCodeError12Visible) getString(R.string.verify_phone_error_12)
        else if (viewModel.isCodeError13Visible) getString(R.string.verify_phone_error_13)
        else null
        viewBinding.tvVerifyPhoneTimer.isVisible = viewModel.isRepeatTimerVisible
        // The timer text is refreshed even while hidden, so it is current when it becomes visible.
        viewBinding.tvVerifyPhoneTimer.text =
            getString(R.string.verify_phone_info, viewModel.repeatTimer.toString())
        viewBinding.btnVerifyPhoneRepeat.isEnabled = viewModel.isRepeatEnabled
        viewBinding.btnVerifyPhoneRepeat.isVisible = viewModel.isRepeatVisible
    }
}
