/*
 * Confirmation dialog for removing one route photo from an order. The order id and photo travel in
 * the fragment arguments and are read lazily. The OK button sends both to the feature as an
 * OnOkClick event, and the view models that come back set cancelability and switch between the
 * title and buttons and a progress row. Every dismissal, including one from the close button,
 * emits OnDialogDismiss.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogRemoveRoutePhotoBinding
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger
import javax.inject.Inject

class RemoveRoutePhotoDialog :
    BaseDialogFragment<RemoveRoutePhotoUIEvent, RemoveRoutePhotoViewModel, RemoveRoutePhotoModule>(
        R.layout.dialog_remove_route_photo,
    ) {

    @Inject
    lateinit var mBinding: RemoveRoutePhotoBinding

    private val viewBinding by viewBinding(DialogRemoveRoutePhotoBinding::bind)

    /**
     * Read on first use, after newInstance has set the arguments; requireArguments throws if there
     * are none.
     */
    private val orderId by lazy {
        requireArguments().getInt(ARGUMENT_ORDER_ID)
    }

    private val routePhoto by lazy {
        // On Android 13 and later the typed getSerializable is used; either branch throws if the
        // photo entry is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARGUMENT_ROUTE_PHOTO, RoutePhoto::class.java)!!
        } else {
            requireArguments().getSerializable(ARGUMENT_ROUTE_PHOTO) as RoutePhoto
        }
    }

    companion object {
        private const val ARGUMENT_ORDER_ID = "ORDER_ID"
        private const val ARGUMENT_ROUTE_PHOTO = "ROUTE_PHOTO"

        /**
         * Fragment arguments are restored by Android when the fragment is recreated, so these
         * values are not lost.
         */
        fun newInstance(orderId: Int, routePhoto: RoutePhoto) = RemoveRoutePhotoDialog().apply {
            arguments = bundleOf(
                ARGUMENT_ORDER_ID to orderId,
                ARGUMENT_ROUTE_PHOTO to routePhoto,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Connects this dialog to its feature through the injected binding.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            btnRemoveRoutePhotoClose.setOnClickListener {
                Logger.forThis(this@RemoveRoutePhotoDialog).debug()

                // Dismissing here also runs onDismiss, so the feature still receives
                // OnDialogDismiss.
                dismiss()
            }
            btnRemoveRoutePhotoOk.setOnClickListener {
                onNext(RemoveRoutePhotoUIEvent.OnOkClick(orderId, routePhoto))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onNext(RemoveRoutePhotoUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: RemoveRoutePhotoViewModel) {
        super.accept(viewModel)

        // Back press and outside taps follow the feature's state rather than a fixed setting.
        isCancelable = viewModel.isCancelable
        with(viewBinding) {
            tvRemoveRoutePhoto.visibility = if (viewModel.isTitleVisible) View.VISIBLE else View.GONE
            llRemoveRoutePhoto.visibility = if (viewModel.isButtonsVisible) View.VISIBLE else View.GONE
            llRemoveRoutePhotoProgress.visibility = if (viewModel.isProgressVisible) View.VISIBLE else View.GONE
        }
    }
}
