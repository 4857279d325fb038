/*
 * Renders the password restore form and turns user input into RestoreUIEvent values sent through
 * onNext. onCreate runs the binding setup; onViewCreated attaches text watchers, the phone code
 * spinner and click handlers; accept then writes each incoming RestoreViewModel back into the
 * views. Every text field follows one pattern: when the model's text differs from what is shown,
 * its watcher is removed, the text and cursor are set, and a new watcher is attached and stored in
 * its field. This way a value written from the model does not come back as a change event.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentRestoreBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.widget.CustomMaskedTextChangedListener
import com.dorlavan.smarttracker.presentation.widget.PhoneCodesAdapter
import javax.inject.Inject

class RestoreFragment : BaseFragment<RestoreUIEvent, RestoreViewModel, RestoreModule>(R.layout.fragment_restore) {

    companion object {
        fun newInstance() = RestoreFragment()
    }

    @Inject
    lateinit var mBinding: RestoreBinding

    @Inject
    lateinit var mRouter: Router

    /**
     * These handles exist so accept can detach a watcher before writing model text, and each is
     * replaced whenever accept attaches a new one.
     */
    private lateinit var mPassportTextWatcher: TextWatcher
    private lateinit var mPhoneCustomMaskedTextChangedListener: CustomMaskedTextChangedListener
    private lateinit var mPhoneTextWatcher: TextWatcher
    private lateinit var mPasswordTextWatcher: TextWatcher

    private val viewBinding: FragmentRestoreBinding by viewBinding(FragmentRestoreBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment creation, before onViewCreated attaches any listener that
        // calls onNext.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tlbRestore.setNavigationOnClickListener { mRouter.exit() }

        // passport editor setup
        viewBinding.tilRestorePassport.helperText = getString(R.string.restore_passport_info)
        // addTextChangedListener returns the watcher it registered, and keeping it is what lets
        // accept remove it later.
        mPassportTextWatcher = viewBinding.etRestorePassport.addTextChangedListener(
            afterTextChanged = { onNext(RestoreUIEvent.OnPassportChanged(viewBinding.etRestorePassport.text.toString())) }
        )

        // phone code Spinner setup
        with(viewBinding.spnRestorePhone) {
            adapter = PhoneCodesAdapter(context)
            onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // The code is read from the spinner's own adapter by position, and a
                    // setSelection call in accept that changes the index can also reach this
                    // callback.
                    val phone = (viewBinding.spnRestorePhone.adapter as PhoneCodesAdapter).getItem(position)!!
                    onNext(RestoreUIEvent.OnPhoneCodeChanged(phone))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        // phone number editor setup
        with(viewBinding.etRestorePhone) {
            // The mask is attached before the event watcher, and it is kept in a field so accept
            // can remove both phone listeners together.
            mPhoneCustomMaskedTextChangedListener = CustomMaskedTextChangedListener("([000]) [000]-[00]-[00]", this)
            addTextChangedListener(mPhoneCustomMaskedTextChangedListener)
            mPhoneTextWatcher = addTextChangedListener(
                afterTextChanged = { onNext(RestoreUIEvent.OnPhoneNumberChanged(text.toString())) }
            )
        }

        // password editor setup
        mPasswordTextWatcher = viewBinding.etRestorePassword.addTextChangedListener(
            afterTextChanged = { onNext(RestoreUIEvent.OnPasswordChanged(viewBinding.etRestorePassword.text.toString())) }
        )

        // view setup
        viewBinding.btnRestoreGetCode.setOnClickListener { onNext(RestoreUIEvent.OnCodeSendingClick) }
        viewBinding.btnRestoreSave.setOnClickListener { onNext(RestoreUIEvent.OnSaveClick) }
    }

    override fun onResume() {
        super.onResume()
        // OnResume is sent on every resume, not only the first, so the feature learns each time
        // the screen becomes active again.
        onNext(RestoreUIEvent.OnResume)
    }

    /**
     * Each field is compared with the model before it is written, so a field whose text already
     * matches keeps its cursor and fires no event.
     */
    override fun accept(viewModel: RestoreViewModel) {
        super.accept(viewModel)

        // passport field
        with(viewBinding.tilRestorePassport) {
            isErrorEnabled = !viewModel.isPassportErrorVisible
            editText?.let { passport ->
                if (passport.text.toString() != viewModel.passport) {
                    // Detaching first keeps setText from sending OnPassportChanged for a value
                    // that came from the model.
                    passport.removeTextChangedListener(mPassportTextWatcher)
                    passport.setText(viewModel.passport)
                    // The cursor goes to the end of the new text, for example position 9 for a
                    // nine-character value.
                    passport.setSelection(viewModel.passport.length)
                    mPassportTextWatcher = passport.addTextChangedListener(
                        afterTextChanged = { onNext(RestoreUIEvent.OnPassportChanged(passport.text.toString())) }
                    )
                }
                passport.isEnabled = viewModel.isPhoneEnabled
                if (viewModel.isPhoneVerified) {
                    passport.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                } else {
                    passport.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
        val isNotAvailablePassportVisible = viewModel.isPassportErrorVisible
        viewBinding.tvRestorePassportError.visibility = if (isNotAvailablePassportVisible) View.VISIBLE else View.GONE

        // phone code field
        viewBinding.spnRestorePhone.apply {
            isEnabled = viewModel.isPhoneEnabled
            (adapter as PhoneCodesAdapter).apply {
                // The adapter's list is replaced and notified on every render, so the spinner
                // holds the model's codes before the selection index below is applied.
                setPhones(viewModel.phoneCodes)
                notifyDataSetChanged()
            }
            setSelection(viewModel.selectedPhoneCodeIndex)
        }

        // phone number field
        with(viewBinding.etRestorePhone) {
            // The comparison trims spaces from the shown text, so text that differs from the model
            // only by surrounding spaces is left as it is.
            if (text.toString().trim() != viewModel.phoneNumber) {
                // Both phone listeners are removed so that neither the mask nor the event watcher
                // reacts to the model's text, and they are added back in the same order as in
                // onViewCreated.
                removeTextChangedListener(mPhoneCustomMaskedTextChangedListener)
                removeTextChangedListener(mPhoneTextWatcher)
                setText(viewModel.phoneNumber)
                setSelection(viewModel.phoneNumber.length)
                addTextChangedListener(mPhoneCustomMaskedTextChangedListener)
                mPhoneTextWatcher = addTextChangedListener(
                    afterTextChanged = { onNext(RestoreUIEvent.OnPhoneNumberChanged(text.toString())) }
                )
            }
            isEnabled = viewModel.isPhoneEnabled
            if (viewModel.isPhoneVerified) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        val isNotAvailablePhoneVisible = viewModel.isPhoneErrorVisible
        viewBinding.tvRestorePhoneError.visibility = if (isNotAvailablePhoneVisible) View.VISIBLE else View.GONE

        // password field
        viewBinding.tvRestorePassword.visibility = if (viewModel.isPasswordVisible) View.VISIBLE else View.GONE
        with(viewBinding.tilRestorePassword) {
            // isPasswordVisible controls the label above and this input together, so both always
            // appear or hide as one.
            visibility = if (viewModel.isPasswordVisible) View.VISIBLE else View.GONE
            isEnabled = viewModel.isPasswordEnabled
            editText?.let { password ->
                if (password.text.toString() != viewModel.password) {
                    password.removeTextChangedListener(mPasswordTextWatcher)
                    password.setText(viewModel.password)
                    password.setSelection(viewModel.password.length)
                    mPasswordTextWatcher = password.addTextChangedListener(
                        afterTextChanged = { onNext(RestoreUIEvent.OnPasswordChanged(password.text.toString())) }
                    )
                }
            }
        }

        // code send button
        viewBinding.btnRestoreGetCode.apply {
            // Visibility and enabled state come from separate flags, so the button can be shown
            // but disabled.
            visibility = if (viewModel.isCodeSendVisible) View.VISIBLE else View.GONE
            isEnabled = viewModel.isCodeSendEnabled
        }

        // save button
        viewBinding.btnRestoreSave.apply {
            // The same split applies here: isSaveVisible hides the button and isSaveEnabled only
            // blocks taps.
            visibility = if (viewModel.isSaveVisible) View.VISIBLE else View.GONE
            isEnabled = viewModel.isSaveEnabled
        }
    }
}
