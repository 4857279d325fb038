/*
 * Shows one image full screen with a shared-element enter transition. newInstance packs the url
 * and transition name into the fragment arguments, and the lazy properties read them back.
 * onCreate calls the injected binding's setup, postpones the enter transition on API 26 and later,
 * and sets the move transition for the shared element. onViewCreated gives the image view the
 * transition name and has Picasso load the url. It starts the postponed transition once loading
 * succeeds or fails, so the animation runs against the loaded image and never waits forever.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.transition.TransitionInflater

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentFullscreenBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.riningan.util.Logger
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import javax.inject.Inject

class FullscreenFragment : BaseFragment<FullscreenUIEvent, FullscreenViewModel, FullscreenModule>(R.layout.fragment_fullscreen) {
    @Inject
    lateinit var mBinding: FullscreenBinding

    @Inject
    lateinit var mRouter: Router

    private val viewBinding: FragmentFullscreenBinding by viewBinding(FragmentFullscreenBinding::bind)
    /**
     * Throws if the argument is absent; fragments built by newInstance always have it, though it
     * may be empty.
     */
    private val url: String by lazy { requireArguments().getString(ARGUMENT_URL)!! }
    /**
     * Left nullable, so a null name clears the image view's transition name.
     */
    private val transitionName: String? by lazy { requireArguments().getString(ARGUMENT_TRANSITION_NAME) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setup(this)
        // Below API 26 nothing is postponed, so every start call in this class is gated on the
        // same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) postponeEnterTransition()
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation button leaves this screen through the router.
        viewBinding.tlbFullscreen.setNavigationOnClickListener {
            Logger.forThis(this).debug()
            mRouter.exit()
        }
        viewBinding.ivFullscreen.transitionName = transitionName
        // An empty url skips loading, so the postponed transition is started directly instead.
        if (url.isNotEmpty()) Picasso.get().load(url).into(
            viewBinding.ivFullscreen,
            object : Callback {
                override fun onSuccess() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startPostponedEnterTransition()
                }

                // Starting here too means a failed load never leaves the screen stuck before its
                // enter transition.
                override fun onError(e: Exception?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startPostponedEnterTransition()
                }

            }) else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startPostponedEnterTransition()
    }

    companion object {
        /**
         * Both values are stored in the arguments bundle, so they survive fragment recreation,
         * which plain fields would not.
         */
        fun newInstance(url: String, transitionName: String): FullscreenFragment {
            return FullscreenFragment().apply {
                arguments = bundleOf(ARGUMENT_URL to url, ARGUMENT_TRANSITION_NAME to transitionName)
            }
        }

        private const val ARGUMENT_URL = "URL"
        private const val ARGUMENT_TRANSITION_NAME = "TRANSITION_NAME"
    }
}
