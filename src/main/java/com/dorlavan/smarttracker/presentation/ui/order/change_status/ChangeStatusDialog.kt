/*
 * A dialog fragment for changing an order's status. It reads the order id and status from its
 * arguments and sends them to the feature through onNext on each resume. It also forwards OK taps
 * and dismissal as UI events. accept renders each view model by setting cancelability, title,
 * button row, OK text and progress. The injected binding is set up in onCreate and links these
 * events and view models to the feature.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogChangeStatusBinding
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger

import javax.inject.Inject

class ChangeStatusDialog
    : BaseDialogFragment<ChangeStatusUIEvent, ChangeStatusViewModel,
        ChangeStatusModule>(
    R.layout.dialog_change_status
) {

    private val viewBinding by viewBinding(DialogChangeStatusBinding::bind)

    // Read lazily on first use. Bundle.getInt returns 0 if newInstance did not supply the key.
    private val orderId by lazy { requireArguments().getInt(ARGUMENT_ORDER_ID) }

    private val orderStatus
        by lazy {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // deprecated untyped call plus a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    ARGUMENT_ORDER_STATUS, OrderStatus::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARGUMENT_ORDER_STATUS) as OrderStatus
            }
        }

    @Inject
    lateinit var mBinding: ChangeStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must be injected before this line or the access throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close dismisses without sending a UI event of its own. The dismissal still reaches the
        // feature through onDismiss.
        viewBinding.btnChangeStatusClose.setOnClickListener {
            Logger.forThis(this).debug()
            dismiss()
        }
        viewBinding.btnChangeStatusOk.setOnClickListener { onNext(ChangeStatusUIEvent.OnOkClick) }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so the feature gets the order again each time the dialog returns
        // to the foreground.
        onNext(ChangeStatusUIEvent.OnResume(orderId, orderStatus))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onNext(ChangeStatusUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: ChangeStatusViewModel) {
        super.accept(viewModel)
        // Lets the view model decide whether back press or an outside touch can close the dialog.
        isCancelable = viewModel.isCancelable
        viewBinding.tvChangeStatus.let {
            it.isVisible = viewModel.isTitleVisible
            it.text = viewModel.title
        }
        viewBinding.llChangeStatus.isVisible = viewModel.isButtonsVisible
        viewBinding.btnChangeStatusOk.text = viewModel.okText
        viewBinding.llChangeStatusProgress.isVisible = viewModel.isProgressVisible
    }

    companion object {

        private const val ARGUMENT_ORDER_ID = "ORDER_ID"
        private const val ARGUMENT_ORDER_STATUS = "ORDER_STATUS"

        /**
         * Arguments are stored in a Bundle, so they survive fragment recreation. OrderStatus is
         * stored as a Serializable, matching how it is read back.
         */
        fun newInstance(orderId: Int, orderStatus: OrderStatus) = ChangeStatusDialog().apply {
            arguments = bundleOf(
                ARGUMENT_ORDER_ID to orderId,
                ARGUMENT_ORDER_STATUS to orderStatus
            )
        }
    }
}
