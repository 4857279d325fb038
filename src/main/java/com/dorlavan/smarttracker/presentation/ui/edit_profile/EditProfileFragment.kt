/*
 * Turns the user's input on the edit-profile screen into EditProfileUIEvent values sent through
 * onNext, and redraws the fields from each EditProfileViewModel passed to accept. Every text field
 * has a watcher that reports each change. accept swaps those watchers out while it writes the
 * model's values, so redrawn text is not echoed back as new input. The phone field carries a mask
 * listener ahead of its change watcher, and both are removed and re-added in that order whenever
 * the model's number differs from the field. The save item, phone code spinner, phone menu and
 * error line are enabled, filled or shown from flags in the view model.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import android.os.Bundle
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentEditProfileBinding
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password.ChangePasswordDialog
import com.dorlavan.smarttracker.presentation.widget.CustomMaskedTextChangedListener
import com.dorlavan.smarttracker.presentation.widget.PhoneCodesAdapter
import com.riningan.util.Logger
import javax.inject.Inject

class EditProfileFragment :
    BaseFragment<EditProfileUIEvent, EditProfileViewModel, EditProfileModule>(R.layout.fragment_edit_profile) {

    companion object {
        fun newInstance() = EditProfileFragment()
    }

    @Inject lateinit var mBinding: EditProfileBinding
    @Inject lateinit var mRouter: Router
    @Inject lateinit var mDialogHelper: DialogHelper

    private val viewBinding: FragmentEditProfileBinding by viewBinding(FragmentEditProfileBinding::bind)
    /**
     * Each watcher field holds the listener now attached to its field, so that update can remove
     * it. accept replaces the stored watcher whenever it rewrites the text.
     */
    private lateinit var mPassportTextWatcher: TextWatcher
    private lateinit var mSurnameTextWatcher: TextWatcher
    private lateinit var mNameTextWatcher: TextWatcher
    private lateinit var mSecondNameTextWatcher: TextWatcher
    private lateinit var mPhoneCustomMaskedTextChangedListener: CustomMaskedTextChangedListener
    private lateinit var mPhoneTextWatcher: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the fragment to the injected binding once, on creation, before any view exists.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tlbEditProfile.apply {
            setNavigationOnClickListener { mRouter.exit() }
            inflateMenu(R.menu.menu_edit_profile)
            setOnMenuItemClickListener {
                // Only the save item sends an event, yet every menu click is reported as handled.
                if (it.itemId == R.id.miEditProfileSave) onNext(EditProfileUIEvent.OnSaveClick)
                true
            }
        }

        // The watchers are created once the view exists. They must be set before accept first
        // runs, because accept reads these lateinit fields.
        mPassportTextWatcher = viewBinding.etEditProfilePassport.watch { EditProfileUIEvent.OnPassportChanged(it) }
        mSurnameTextWatcher = viewBinding.etEditProfileSurname.watch { EditProfileUIEvent.OnSurnameChanged(it) }
        mNameTextWatcher = viewBinding.etEditProfileName.watch { EditProfileUIEvent.OnNameChanged(it) }
        mSecondNameTextWatcher = viewBinding.etEditProfileSecondName.watch { EditProfileUIEvent.OnSecondNameChanged(it) }

        with(viewBinding.spnEditProfilePhone) {
            adapter = PhoneCodesAdapter(context)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // The adapter is read back from the spinner, and getItem is asserted non-null,
                    // so a position with no item throws.
                    val phoneCode = (viewBinding.spnEditProfilePhone.adapter as PhoneCodesAdapter).getItem(position)!!
                    // A selection made by accept can also land here, sending the model's own code
                    // back as an event.
                    onNext(EditProfileUIEvent.OnPhoneCodeChanged(phoneCode))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        with(viewBinding.etEditProfilePhone) {
            // The pattern has the same layout as PhoneUtil's (000) 000-00-00 mask, with the digit
            // slots in brackets.
            mPhoneCustomMaskedTextChangedListener = CustomMaskedTextChangedListener("([000]) [000]-[00]-[00]", this)
            // Added after the mask listener, so this watcher reports the masked text.
            addTextChangedListener(mPhoneCustomMaskedTextChangedListener)
            mPhoneTextWatcher = watch { EditProfileUIEvent.OnPhoneNumberChanged(it) }
        }

        // The phone's menu holds the verify action.
        viewBinding.ivEditProfilePhone.setOnClickListener { view ->
            val menu = PopupMenu(view.context, view, Gravity.BOTTOM)
            menu.inflate(R.menu.menu_edit_profile_verify)
            // Whichever item is chosen, the verify event is sent.
            menu.setOnMenuItemClickListener {
                onNext(EditProfileUIEvent.OnPhoneVerifyClick)
                true
            }
            menu.show()
        }

        viewBinding.btnEditProfileChangePassword.setOnClickListener {
            Logger.forThis(this).debug()
            // The password dialog is shown at once, with no event sent to the view model.
            mDialogHelper.show(ChangePasswordDialog.newInstance())
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so the view model hears each return to the
        // screen.
        onNext(EditProfileUIEvent.OnResume)
    }

    override fun accept(viewModel: EditProfileViewModel) {
        super.accept(viewModel)

        // findItem may return null if the menu is not inflated yet, hence the safe call.
        viewBinding.tlbEditProfile.menu.findItem(R.id.miEditProfileSave)?.isEnabled = viewModel.isSaveEnabled

        // Each update returns the watcher now attached, and it must be stored. Otherwise the next
        // update would remove a watcher that is already detached and leave two listening.
        mPassportTextWatcher = viewBinding.etEditProfilePassport.update(viewModel.passport, mPassportTextWatcher) {
            EditProfileUIEvent.OnPassportChanged(it)
        }
        mSurnameTextWatcher = viewBinding.etEditProfileSurname.update(viewModel.surname, mSurnameTextWatcher) {
            EditProfileUIEvent.OnSurnameChanged(it)
        }
        mNameTextWatcher = viewBinding.etEditProfileName.update(viewModel.name, mNameTextWatcher) {
            EditProfileUIEvent.OnNameChanged(it)
        }
        mSecondNameTextWatcher = viewBinding.etEditProfileSecondName.update(viewModel.secondName, mSecondNameTextWatcher) {
            EditProfileUIEvent.OnSecondNameChanged(it)
        }

        viewBinding.spnEditProfilePhone.apply {
            isEnabled = viewModel.isPhoneCodeEnabled
            (adapter as PhoneCodesAdapter).apply {
                // The list is replaced and the adapter notified before the selection is set, so
                // the index refers to the new codes.
                setPhones(viewModel.phoneCodes)
                notifyDataSetChanged()
            }
            // -1 means no code matches, and there is nothing to select.
            if (viewModel.selectedPhoneCodeIndex in viewModel.phoneCodes.indices) setSelection(viewModel.selectedPhoneCodeIndex)
        }

        // The field's text is trimmed before the comparison, so leading or trailing spaces alone
        // do not cause a rewrite.
        viewBinding.etEditProfilePhone.apply {
            // Both the mask and the change watcher are detached while the model's number is
            // written, then added back in the same order as in onViewCreated.
            if ("${text}".trim() != viewModel.phoneNumber) {
                removeTextChangedListener(mPhoneCustomMaskedTextChangedListener)
                removeTextChangedListener(mPhoneTextWatcher)
                setText(viewModel.phoneNumber)
                // Puts the cursor at the end of the new number, as update does.
                setSelection(viewModel.phoneNumber.length)
                addTextChangedListener(mPhoneCustomMaskedTextChangedListener)
                // The new watcher must replace the stored one. Otherwise the next rewrite would
                // remove the old, already detached watcher and leave this one attached.
                mPhoneTextWatcher = watch { EditProfileUIEvent.OnPhoneNumberChanged(it) }
            }
            // The enabled state is set even when the text is unchanged.
            isEnabled = viewModel.isPhoneNumberEnabled
        }

        viewBinding.ivEditProfilePhone.apply {
            visibility = if (viewModel.isPhoneMenuVisible) View.VISIBLE else View.GONE
            isEnabled = viewModel.isPhoneMenuEnabled
        }

        viewBinding.tvEditProfilePhoneError.apply {
            when {
                // When several errors are flagged, the first in this order wins: error 7, then not
                // verified, then error 14. With none flagged, the old text stays but the view is
                // hidden.
                viewModel.isPhoneCodeSendError7Visible -> setText(R.string.edit_profile_error_7)
                viewModel.isPhoneSaveErrorNotVerifiedVisible -> setText(R.string.edit_profile_error_not_verified)
                viewModel.isPhoneSaveError14Visible -> setText(R.string.edit_profile_error_14)
            }
            visibility = if (viewModel.isPhoneCodeSendError7Visible || viewModel.isPhoneSaveErrorNotVerifiedVisible
                || viewModel.isPhoneSaveError14Visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sends the event from afterTextChanged with the field's full current text. The returned
     * watcher is what callers keep so they can remove it later.
     */
    private fun EditText.watch(event: (String) -> EditProfileUIEvent): TextWatcher =
        addTextChangedListener(afterTextChanged = { onNext(event(text.toString())) })

    /**
     * Writes the model's text only when it differs, with the watcher detached so the write is not
     * sent back as typing; returns the new watcher.
     */
    private fun EditText.update(value: String, watcher: TextWatcher, event: (String) -> EditProfileUIEvent): TextWatcher {
        // Equal text returns the old watcher untouched, so the cursor and selection stay where the
        // user left them.
        if (text.toString() == value) return watcher
        removeTextChangedListener(watcher)
        setText(value)
        setSelection(value.length)
        // The fresh watcher is attached after setText, so it misses the write; the removed watcher
        // is not reused.
        return watch(event)
    }
}
