/*
 * Shows one full-screen tutorial image, forwards taps on it to the feature and redraws the image
 * whenever a new view model arrives.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import android.graphics.Color
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentTutorialBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import javax.inject.Inject

@FragmentPreferences(statusBarColor = Color.BLACK)
class TutorialFragment :
    BaseFragment<TutorialUIEvent, TutorialViewModel, TutorialModule>(R.layout.fragment_tutorial) {

    @Inject
    lateinit var mBinding: TutorialBinding

    /**
     * ivTutorial is read through this delegate, so it can be reached only while the fragment's
     * view exists.
     */
    private val viewBinding by viewBinding(FragmentTutorialBinding::bind)

    companion object {
        fun newInstance() = TutorialFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, and because mBinding is lateinit, injection must already
        // have happened or this access throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivTutorial.setOnClickListener { onNext(TutorialUIEvent.OnClick) }
    }

    override fun accept(viewModel: TutorialViewModel) {
        super.accept(viewModel)
        // The drawable id comes from TutorialViewModelTransformer and matches the current page.
        viewBinding.ivTutorial.setImageResource(viewModel.tutorialResourceId)
    }
}
