/*
 * Builds the registration screen: it turns user input (passport, phone code and number, password,
 * agreement checkbox, two buttons) into RegistrationUIEvent values sent through onNext, and draws
 * each RegistrationViewModel state it receives in accept. onCreate passes the fragment to
 * mBinding.setup before any view exists. onViewCreated then wires every listener and stores the
 * text watchers in lateinit fields. accept swaps those same watchers out whenever it rewrites a
 * field, so it depends on onViewCreated having run first, or those fields throw on access. Links
 * inside the error and agreement texts open the restore or agreement screens through Router.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import android.os.Bundle
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.common.WidgetUtils
import com.dorlavan.smarttracker.databinding.FragmentRegistrationBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.widget.CustomMaskedTextChangedListener
import com.dorlavan.smarttracker.presentation.widget.PhoneCodesAdapter
import com.riningan.util.Logger
import javax.inject.Inject

/**
 * Parameterised by the UI event type it emits, the view-model type it renders and the module type
 * passed to BaseFragment, and inflated from fragment_registration.
 */
class RegistrationFragment :
  BaseFragment<RegistrationUIEvent, RegistrationViewModel, RegistrationModule>(
    R.layout.fragment_registration
  ) {

  companion object {
    fun newInstance(): RegistrationFragment {
      return RegistrationFragment()
    }
  }

  @Inject lateinit var mRouter: Router

  @Inject lateinit var mBinding: RegistrationBinding

  /**
   * Bound lazily from the fragment's view by FragmentRegistrationBinding::bind, so it is read only
   * from onViewCreated onward.
   */
  private val viewBinding: FragmentRegistrationBinding by viewBinding(FragmentRegistrationBinding::bind)
  /**
   * These watchers are kept so accept can detach them before a programmatic setText and attach
   * fresh ones afterwards.
   */
  private lateinit var mPassportTextWatcher: TextWatcher
  private lateinit var mPhoneCustomMaskedTextChangedListener: CustomMaskedTextChangedListener
  private lateinit var mPhoneTextWatcher: TextWatcher
  private lateinit var mPasswordTextWatcher: TextWatcher

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding.setup(this)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.tlbRegistration.setNavigationOnClickListener { mRouter.exit() }
    viewBinding.tilRegistrationPassport.helperText = getString(R.string.registration_passport_info)
    // The core-ktx addTextChangedListener returns the watcher it added, which is what gets stored
    // for later removal.
    mPassportTextWatcher = viewBinding.etRegistrationPassport.addTextChangedListener(
      afterTextChanged = {
        onNext(RegistrationUIEvent.OnPassportChanged(viewBinding.etRegistrationPassport.text.toString()))
      }
    )
    val passportPart1 = getString(R.string.registration_passport_error_6_part_1)
    val passportPart2 = getString(R.string.registration_passport_error_6_part_2)
    // The lambda runs when the linked part of the text is tapped and opens the restore screen.
    viewBinding.tvRegistrationPassportError.text = WidgetUtils.createSpanWithLink(
      passportPart1, passportPart2, {
        Logger.forThis(this@RegistrationFragment).debug()
        mRouter.navigateTo(Screens.restore())
      })
    // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
    viewBinding.tvRegistrationPassportError.movementMethod = LinkMovementMethod.getInstance()
    viewBinding.spnRegistrationPhone.adapter = PhoneCodesAdapter(viewBinding.spnRegistrationPhone.context)
    viewBinding.spnRegistrationPhone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        val adapter = viewBinding.spnRegistrationPhone.adapter
        // The !! throws if the adapter returns null for the selected position.
        onNext(RegistrationUIEvent.OnPhoneCodeChanged((adapter as PhoneCodesAdapter).getItem(position)!!))
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    // Added before the plain watcher below, and TextWatchers are called in the order they were
    // added, so the mask listener sees each edit first.
    mPhoneCustomMaskedTextChangedListener = CustomMaskedTextChangedListener(
      "([000]) [000]-[00]-[00]", viewBinding.etRegistrationPhone
    )
    viewBinding.etRegistrationPhone.addTextChangedListener(mPhoneCustomMaskedTextChangedListener)
    mPhoneTextWatcher = viewBinding.etRegistrationPhone.addTextChangedListener(
      afterTextChanged = {
        onNext(RegistrationUIEvent.OnPhoneNumberChanged(viewBinding.etRegistrationPhone.text.toString()))
      }
    )
    val phonePart1 = getString(R.string.registration_phone_error_7_part_1)
    val phonePart2 = getString(R.string.registration_phone_error_7_part_2)
    viewBinding.tvRegistrationPhoneError.text = WidgetUtils.createSpanWithLink(
      phonePart1, phonePart2, {
        Logger.forThis(this@RegistrationFragment).debug()
        mRouter.navigateTo(Screens.restore())
      })
    viewBinding.tvRegistrationPhoneError.movementMethod = LinkMovementMethod.getInstance()
    mPasswordTextWatcher = viewBinding.etRegistrationPassword.addTextChangedListener(
      afterTextChanged = {
        onNext(RegistrationUIEvent.OnPasswordChanged(viewBinding.etRegistrationPassword.text.toString()))
      }
    )
    val agreementPart1 = getString(R.string.registration_agreement_1)
    val agreementPart2 = getString(R.string.registration_agreement_2)
    viewBinding.tvRegistrationAgreement.text = WidgetUtils.createSpanWithLink(
      agreementPart1, agreementPart2,
      {
        Logger.forThis(this@RegistrationFragment).debug()
        mRouter.navigateTo(Screens.agreement())
      })
    viewBinding.tvRegistrationAgreement.movementMethod = LinkMovementMethod.getInstance()
    viewBinding.btnRegistrationGetCode.setOnClickListener {
      onNext(RegistrationUIEvent.OnCodeSendingClick)
    }
    viewBinding.btnRegistrationStart.setOnClickListener {
      onNext(RegistrationUIEvent.OnStartClick)
    }
  }

  override fun onResume() {
    super.onResume()
    // Sent on every resume, not just the first, so the view model can push a fresh state.
    onNext(RegistrationUIEvent.OnResume)
  }

  override fun accept(viewModel: RegistrationViewModel) {
    super.accept(viewModel)

    viewBinding.tilRegistrationPassport.isErrorEnabled = !viewModel.isPassportErrorVisible

    // The text is rewritten only when it differs from the state. The watcher is detached first so
    // setText does not send OnPassportChanged back, and the cursor is put at the end of the new
    // text.
    viewBinding.tilRegistrationPassport.editText?.apply {
      if (text.toString() != viewModel.passport) {
        removeTextChangedListener(mPassportTextWatcher)
        setText(viewModel.passport)
        setSelection(viewModel.passport.length)
        mPassportTextWatcher = addTextChangedListener(
          afterTextChanged = {
            onNext(RegistrationUIEvent.OnPassportChanged(text.toString()))
          }
        )
      }
      isEnabled = viewModel.isPhoneEnabled
      when (viewModel.isPhoneVerified) {
        true -> setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        else -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }
    }
    viewBinding.tvRegistrationPassportError.visibility =
      if (viewModel.isPassportErrorVisible) View.VISIBLE else View.GONE
    viewBinding.spnRegistrationPhone.apply {
      isEnabled = viewModel.isPhoneEnabled
      (adapter as PhoneCodesAdapter).apply {
        // The phone-code list is replaced and the adapter notified on every state, then the
        // spinner is set to the state's index.
        setPhones(viewModel.phoneCodes)
        notifyDataSetChanged()
      }
      setSelection(viewModel.selectedPhoneCodeIndex)
    }
    viewBinding.etRegistrationPhone.apply {
      // The current text is trimmed before the compare, so " 123" against a state of "123" counts
      // as equal and nothing is rewritten.
      if ("${text}".trim() != viewModel.phoneNumber) {
        // Both listeners are removed so setText fires neither the mask nor an OnPhoneNumberChanged
        // event. They are re-added in the same mask-then-plain order as in onViewCreated.
        removeTextChangedListener(mPhoneCustomMaskedTextChangedListener)
        removeTextChangedListener(mPhoneTextWatcher)
        setText(viewModel.phoneNumber)
        setSelection(viewModel.phoneNumber.length)
        addTextChangedListener(mPhoneCustomMaskedTextChangedListener)
        mPhoneTextWatcher = addTextChangedListener(
          afterTextChanged = {
            onNext(RegistrationUIEvent.OnPhoneNumberChanged(text.toString()))
          }
        )
      }
      isEnabled = viewModel.isPhoneEnabled
      // A check icon goes on the right of the field when the phone is verified, and all drawables
      // are cleared otherwise.
      when (viewModel.isPhoneVerified) {
        true -> setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        false -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }
    }
    viewBinding.tvRegistrationPhoneError.visibility =
      if (viewModel.isPhoneErrorVisible) View.VISIBLE else View.GONE
    viewBinding.tvRegistrationPassword.visibility =
      if (viewModel.isPasswordVisible) View.VISIBLE else View.GONE
    // The password label and field share one visibility flag, so they appear and disappear
    // together.
    viewBinding.tilRegistrationPassword.apply {
      visibility = if (viewModel.isPasswordVisible) View.VISIBLE else View.GONE
      isEnabled = viewModel.isPasswordEnabled
      editText?.apply {
        // Same guard as the passport field: only a differing value is written, with the watcher
        // off during setText.
        if (text.toString() != viewModel.password) {
          removeTextChangedListener(mPasswordTextWatcher)
          setText(viewModel.password)
          setSelection(viewModel.password.length)
          mPasswordTextWatcher = addTextChangedListener(
            afterTextChanged = {
              onNext(RegistrationUIEvent.OnPasswordChanged(text.toString()))
            }
          )
        }
      }
    }
    viewBinding.cbRegistrationAgreement.apply {
      // The listener is cleared before isChecked is set, so setting the state does not emit
      // OnAgreementCheckedChanged. It is attached again right after.
      setOnCheckedChangeListener(null)
      isChecked = viewModel.isAgreementChecked
      setOnCheckedChangeListener { _, isChecked ->
        onNext(RegistrationUIEvent.OnAgreementCheckedChanged(isChecked))
      }
      isEnabled = viewModel.isAgreementEnabled
    }
    // Each action button takes its visibility and enabled flag straight from the state. Taps are
    // only sent as OnCodeSendingClick or OnStartClick, so the view model decides what each one
    // does.
    viewBinding.btnRegistrationGetCode.apply {
      visibility = if (viewModel.isCodeSendVisible) View.VISIBLE else View.GONE
      isEnabled = viewModel.isCodeSendEnabled
    }
    viewBinding.btnRegistrationStart.apply {
      visibility = if (viewModel.isStartVisible) View.VISIBLE else View.GONE
      isEnabled = viewModel.isStartEnabled
    }
  }
}
