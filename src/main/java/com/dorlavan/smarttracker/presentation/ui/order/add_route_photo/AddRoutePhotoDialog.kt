/*
 * A dialog for adding a photo to an order's route, with camera and gallery choices. The order id
 * and photo type id come from the arguments set by newInstance, and both click events carry them.
 * mBinding.setup links the dialog to its feature in onCreate. accept then renders each view model
 * by switching view visibility and cancelability. Any dismissal sends OnDialogDismiss, so the
 * feature learns when the dialog closes.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.DialogAddRoutePhotoBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.riningan.util.Logger
import javax.inject.Inject

class AddRoutePhotoDialog : BaseDialogFragment<AddRoutePhotoUIEvent, AddRoutePhotoViewModel, AddRoutePhotoModule>(R.layout.dialog_add_route_photo) {

    @Inject
    lateinit var mBinding: AddRoutePhotoBinding

    private val viewBinding: DialogAddRoutePhotoBinding by viewBinding(DialogAddRoutePhotoBinding::bind)

    /**
     * Lazy, so the arguments are read only at the first click; requireArguments throws if the
     * dialog was built without newInstance.
     */
    private val orderId by lazy { requireArguments().getInt(ARGUMENT_ORDER_ID) }
    private val routePhotoTypeId by lazy { requireArguments().getInt(ARGUMENT_ROUTE_PHOTO_TYPE_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must already be injected here, or the lateinit read throws; setup attaches the
        // binders to this dialog's lifecycles.
        mBinding.setup(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvAddRoutePhotoCamera.setOnClickListener { onNext(AddRoutePhotoUIEvent.OnCameraClick(orderId, routePhotoTypeId)) }
        viewBinding.tvAddRoutePhotoGallery.setOnClickListener { onNext(AddRoutePhotoUIEvent.OnGalleryClick(orderId, routePhotoTypeId)) }
        viewBinding.btnAddRoutePhotoClose.setOnClickListener {
            Logger.forThis(this).debug()
            dismiss()
        }
    }

    /**
     * Runs for the close button and for any other dismissal, so OnDialogDismiss is sent in every
     * case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onNext(AddRoutePhotoUIEvent.OnDialogDismiss)
    }

    override fun accept(viewModel: AddRoutePhotoViewModel) {
        super.accept(viewModel)
        // When the view model sets this false, back presses and taps outside cannot close the
        // dialog.
        isCancelable = viewModel.isCancelable
        viewBinding.tvAddRoutePhotoTitle.isVisible = viewModel.isTitleVisible
        // Camera and gallery share one flag, so they always appear or hide together.
        viewBinding.tvAddRoutePhotoCamera.isVisible = viewModel.isListVisible
        viewBinding.tvAddRoutePhotoGallery.isVisible = viewModel.isListVisible
        viewBinding.btnAddRoutePhotoClose.isVisible = viewModel.isButtonsVisible
        viewBinding.llAddRoutePhotoProgress.isVisible = viewModel.isProgressVisible
    }

    companion object {
        private const val ARGUMENT_ORDER_ID = "ORDER_ID"
        private const val ARGUMENT_ROUTE_PHOTO_TYPE_ID = "ROUTE_PHOTO_TYPE_ID"

        /**
         * The only place that sets both arguments the lazy ids depend on.
         */
        fun newInstance(orderId: Int, routePhotoTypeId: Int) = AddRoutePhotoDialog().apply {
            arguments = bundleOf(
                ARGUMENT_ORDER_ID to orderId,
                ARGUMENT_ROUTE_PHOTO_TYPE_ID to routePhotoTypeId
            )
        }
    }
}
