/*
 * Shows a non-cancelable dialog that explains a location permission request. A boolean argument
 * picks the foreground or background variant, and the user's choice is sent out as UI events. The
 * binding is set up in onCreate. onViewCreated then reads the flag, sets the texts and wires both
 * buttons, each of which emits its event and then dismisses.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogSplashPermissionBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment

import javax.inject.Inject

class PermissionDialog : BaseDialogFragment<PermissionUIEvent, PermissionViewModel, PermissionModule>(R.layout.dialog_splash_permission) {

    @Inject
    lateinit var mBinding: PermissionBinding

    companion object {
        private const val IS_BACKGROUND_LOCATION = "IsBackgroundLocation"

        /**
         * Passing the flag through fragment arguments rather than a constructor lets it survive
         * when the fragment is recreated.
         */
        fun newInstance(isBackgroundLocation: Boolean) = PermissionDialog().also {
            it.arguments = bundleOf(IS_BACKGROUND_LOCATION to isBackgroundLocation)
        }
    }

    private val viewBinding by viewBinding(DialogSplashPermissionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the user must choose Ok or
        // Cancel.
        isCancelable = false
        val isBackgroundLocation = requireArguments().getBoolean(IS_BACKGROUND_LOCATION)
        viewBinding.title.text = getString(if (isBackgroundLocation) R.string.splash_permission_background_title else R.string.splash_permission_title)
        viewBinding.message.text = getString(if (isBackgroundLocation) R.string.splash_permission_background_text else R.string.splash_permission_text)
        viewBinding.btnSplashPermissionOk.setOnClickListener {
            onNext(PermissionUIEvent.OnDialogOk(isBackgroundLocation))
            dismiss()
        }
        viewBinding.btnSplashPermissionCancel.setOnClickListener {
            onNext(PermissionUIEvent.OnDialogCancel(isBackgroundLocation))
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including right after Ok or Cancel. The transformer maps
        // it to null, so the feature gets no wish from it.
        onNext(PermissionUIEvent.OnDialogDismiss)
    }
}
