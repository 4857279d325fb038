/*
 * Logout dialog that sends logout, quick-logout and dismiss actions as LogoutUIEvents. It redraws
 * its title, buttons and progress section from each LogoutViewModel. In onCreate, mBinding
 * connects the dialog to LogoutFeature, and newInstance stores the fast-logout flag in the
 * dialog's arguments.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogLogoutBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger

import javax.inject.Inject

class LogoutDialog : BaseDialogFragment<LogoutUIEvent, LogoutViewModel, LogoutModule>(R.layout.dialog_logout) {
    private val viewBinding by viewBinding(DialogLogoutBinding::bind)
    /**
     * Read lazily from the arguments; newInstance always sets this key, and requireArguments
     * throws if the dialog has no arguments.
     */
    private val fastLogoutArg by lazy { requireArguments().getBoolean(ARGUMENT_FAST_LOGOUT) }
    /**
     * Null until the first onResume; true means a quick logout is still pending, and false means
     * it was sent or never requested.
     */
    private var logout: Boolean? = null

    @Inject
    lateinit var mBinding: LogoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is a lateinit injected field, so reading it here throws if it has not been set
        // by this point.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnLogoutClose.setOnClickListener {
            Logger.forThis(this).debug()
            dismiss()
        }
        viewBinding.btnLogoutExit.setOnClickListener {
            onNext(LogoutUIEvent.OnLogoutClick)
        }
    }

    override fun onResume() {
        super.onResume()
        if (logout == null) logout = fastLogoutArg
        // With newInstance(true), the first onResume sends OnQuickLogout and sets logout to false,
        // so later resumes send nothing.
        if (logout == true) {
            onNext(LogoutUIEvent.OnQuickLogout)
            logout = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onNext(LogoutUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: LogoutViewModel) {
        super.accept(viewModel)
        isCancelable = viewModel.isCancelable
        viewBinding.tvLogout.visibility = if (viewModel.isTitleVisible) View.VISIBLE else View.GONE
        viewBinding.llLogout.visibility = if (viewModel.isButtonsVisible) View.VISIBLE else View.GONE
        viewBinding.llLogoutProgress.visibility = if (viewModel.isProgressVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARGUMENT_FAST_LOGOUT = "FAST_LOGOUT"

        fun newInstance(fastLogout: Boolean): LogoutDialog {
            return LogoutDialog().apply { arguments = bundleOf(ARGUMENT_FAST_LOGOUT to fastLogout) }
        }
    }
}
