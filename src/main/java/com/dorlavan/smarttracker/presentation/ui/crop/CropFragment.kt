/*
 * Shows an image, given by its Uri argument, in an oval crop view, and offers a toolbar for
 * leaving or saving. The back arrow exits through the router. Any menu item sends the currently
 * cropped bitmap as an OnSaveClick event through onNext. Arguments must be packed by newInstance,
 * because the Uri is read back with a non-null assertion.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentCropBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import com.riningan.util.Logger
import com.theartofdev.edmodo.cropper.CropImageView
import javax.inject.Inject

@FragmentPreferences(statusBarColor = Color.BLACK)
class CropFragment : BaseFragment<CropUIEvent, CropViewModel, CropModule>(R.layout.fragment_crop) {

    companion object {
        /**
         * Bundle keys that newInstance writes and the fragment reads back.
         */
        private const val ARGUMENT_IMAGE_URI = "IMAGE_URI"
        private const val ARGUMENT_IS_FROM_CAMERA = "IS_FROM_CAMERA"
        fun newInstance(imageUri: Uri, isFromCamera: Boolean) = CropFragment().apply {
            arguments = bundleOf(
                ARGUMENT_IMAGE_URI to imageUri,
                ARGUMENT_IS_FROM_CAMERA to isFromCamera
            )
        }
    }

    //Injections
    @Inject
    lateinit var mBinding: CropBinding

    @Inject
    lateinit var mRouter: Router

    //View
    private val viewBinding by viewBinding(FragmentCropBinding::bind)

    //Argument
    private val imageUri: Uri by lazy {
        // The typed getParcelable overload exists only from API 33. Older versions use the generic
        // form. Either way, a missing Uri throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getParcelable(ARGUMENT_IMAGE_URI, Uri::class.java)!!
        else
            requireArguments().getParcelable<Uri>(ARGUMENT_IMAGE_URI)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the injected binding once per fragment creation, before onViewCreated attaches
        // any listeners.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tlbCrop.also { toolbar ->
            toolbar.setNavigationOnClickListener {
                Logger.forThis(this).debug()
                mRouter.exit()
            }
            toolbar.inflateMenu(R.menu.menu_crop)
            // Every menu item triggers a save, and returning true marks the click as handled.
            toolbar.setOnMenuItemClickListener {
                // The crop is taken from the view at click time, so it reflects the current
                // selection.
                onNext(CropUIEvent.OnSaveClick(viewBinding.civCrop.getCroppedImage()))
                true
            }
        }

        viewBinding.civCrop.also {
            it.cropShape = CropImageView.CropShape.OVAL
            // A fixed aspect ratio keeps the oval from being resized into other proportions.
            it.setFixedAspectRatio(true)
            // The image loads asynchronously, so the view may still be empty right after this
            // call.
            it.setImageUriAsync(imageUri)
        }
    }
}
