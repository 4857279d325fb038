/*
 * Login screen that turns text edits and the login tap into AuthorizationUIEvent values passed to
 * onNext, and renders each AuthorizationViewModel it receives in accept. AuthorizationBinding, set
 * up in onCreate, carries the events to the feature and the view models back to the fragment. The
 * registration and restore links navigate straight through the router, without the feature.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.transition.ChangeBounds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.common.WidgetUtils
import com.dorlavan.smarttracker.databinding.FragmentAuthorizationBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.riningan.util.Logger
import javax.inject.Inject

class AuthorizationFragment :
    BaseFragment<
            AuthorizationUIEvent,
            AuthorizationViewModel,
            AuthorizationModule
            >(
        R.layout.fragment_authorization
    ) {

    @Inject
    lateinit var mBinding: AuthorizationBinding

    @Inject
    lateinit var mRouter: Router

    private val viewBinding by viewBinding(FragmentAuthorizationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared elements entering with this fragment animate their change in size and position.
        sharedElementEnterTransition = ChangeBounds()
        // This must run after mBinding is injected, because reading a lateinit property before
        // then throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            tilAuthorizationPassport.apply {
                helperText = getString(R.string.authorization_passport_info)
            }
            etAuthorizationPassport.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Every edit sends the whole current passport text, including edits made
                        // by setText in accept.
                        onNext(AuthorizationUIEvent.OnPassportChange(s.toString()))
                    }
                })
            }
            etAuthorizationPassword.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        onNext(AuthorizationUIEvent.OnPasswordChange(s.toString()))
                    }
                })
            }
            btnAuthorization.apply {
                setOnClickListener {
                    val passport = etAuthorizationPassport.text.toString()
                    val password = etAuthorizationPassword.text.toString()
                    // Both values are read from the fields at tap time, not from the last view
                    // model.
                    onNext(AuthorizationUIEvent.OnLoginClick(passport, password))
                }
            }
            tvAuthorizationRegistration.apply {
                text = WidgetUtils.createSpanWithLink(
                    getString(R.string.authorization_registration_1),
                    getString(R.string.authorization_registration_2)
                ) {
                    Logger.forThis(this@AuthorizationFragment).debug()
                    mRouter.navigateTo(Screens.registration())
                }
                // Without LinkMovementMethod the TextView does not pass taps to the clickable
                // span, so the registration callback would never run.
                movementMethod = LinkMovementMethod.getInstance()
            }
            tvAuthorizationRestore.apply {
                setOnClickListener {
                    Logger.forThis(this@AuthorizationFragment).debug()
                    mRouter.navigateTo(Screens.restore())
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        mRouter.finishChain()
        return false
    }

    override fun accept(viewModel: AuthorizationViewModel) {
        super.accept(viewModel)
        with(viewBinding) {
            etAuthorizationPassport.apply {
                // Disabling the field blocks user edits, but the setText below still applies.
                isEnabled = viewModel.isPassportEnabled
                // Text is replaced only when it differs, because setText would re-fire the
                // TextWatcher with a redundant change event and move the cursor. For example,
                // typing "12" emits OnPassportChange("12"), the state echoes "12", and this check
                // leaves the field untouched.
                if (viewModel.passport != text.toString()) {
                    setText(viewModel.passport)
                }
            }
            etAuthorizationPassword.apply {
                isEnabled = viewModel.isPasswordEnabled
                if (viewModel.password != text.toString()) {
                    // This is the same guard as on the passport field, so an echoed password
                    // neither re-sends an event nor moves the cursor.
                    setText(viewModel.password)
                }
            }
            tvAuthorizationPasswordError.apply {
                // INVISIBLE rather than GONE keeps the error's space in the layout, so nearby
                // views do not shift when it toggles.
                visibility = if (viewModel.isErrorVisible) View.VISIBLE else View.INVISIBLE
            }
            btnAuthorization.apply {
                // A disabled button receives no clicks, so OnLoginClick cannot be sent while
                // isLoginEnabled is false.
                isEnabled = viewModel.isLoginEnabled
            }
        }
    }

    companion object {

        fun newInstance(): AuthorizationFragment {
            return AuthorizationFragment()
        }
    }
}
