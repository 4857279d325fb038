/*
 * Shows a dialog that lets the user replace an existing route photo using the camera or the
 * gallery. The order id and the photo come from arguments that newInstance sets. The binding is
 * set up in onCreate, and the click listeners added in onViewCreated push events through onNext.
 * The close button only dismisses the dialog, and the dismiss callback then emits the dismiss
 * event.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogChangeRoutePhotoBinding
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger
import javax.inject.Inject

class ChangeRoutePhotoDialog : BaseDialogFragment<ChangeRoutePhotoUIEvent, ChangeRoutePhotoViewModel, ChangeRoutePhotoModule>(
    R.layout.dialog_change_route_photo
) {
    @Inject
    lateinit var mBinding: ChangeRoutePhotoBinding

    private val viewBinding: DialogChangeRoutePhotoBinding by viewBinding(DialogChangeRoutePhotoBinding::bind)

    private val orderId: Int by lazy { requireArguments().getInt(ARGUMENT_ORDER_ID) }
    /**
     * This is read lazily on the first click. From API 33 the typed overload is used, and older
     * versions need a cast. Both forms throw if the argument is missing.
     */
    private val routePhoto: RoutePhoto by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable(ARGUMENT_ROUTE_PHOTO, RoutePhoto::class.java)!!
        else (requireArguments().getSerializable(ARGUMENT_ROUTE_PHOTO) as RoutePhoto?)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup happens here, before onViewCreated adds the listeners that emit events.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvChangeRoutePhotoCamera.setOnClickListener {
            onNext(ChangeRoutePhotoUIEvent.OnCameraClick(orderId, routePhoto))
        }
        viewBinding.tvChangeRoutePhotoGallery.setOnClickListener {
            onNext(ChangeRoutePhotoUIEvent.OnGalleryClick(orderId, routePhoto))
        }
        // Close only calls dismiss, so the dismiss event comes from onDismiss and not from here.
        viewBinding.btnChangeRoutePhotoClose.setOnClickListener {
            Logger.forThis(this).debug()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires on every dismissal, whether from the close button or from a cancel.
        onNext(ChangeRoutePhotoUIEvent.OnDialogDismiss)
    }

    companion object {
        private const val ARGUMENT_ORDER_ID = "ORDER_ID"
        private const val ARGUMENT_ROUTE_PHOTO = "ROUTE_PHOTO"

        /**
         * The dialog's arguments are set only here. A dialog created any other way fails on the
         * lazy argument reads.
         */
        fun newInstance(orderId: Int, routePhoto: RoutePhoto) = ChangeRoutePhotoDialog().apply { arguments = bundleOf(
            ARGUMENT_ORDER_ID to orderId,
            ARGUMENT_ROUTE_PHOTO to routePhoto,
        )}
    }
}
