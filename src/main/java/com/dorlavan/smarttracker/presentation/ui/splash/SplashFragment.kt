/*
 * Hosts the splash logo and sends resume events into the splash feature, telling the first resume
 * of each view apart from later ones. The injected binding is set up in onCreate, and onNext comes
 * from BaseFragment.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentSplashBinding
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import javax.inject.Inject

class SplashFragment : BaseFragment<SplashUIEvent, SplashViewModel, SplashModule>(R.layout.fragment_splash) {
    companion object {
        fun newInstance() = SplashFragment()
    }

    @Inject lateinit var mBinding: SplashBinding

    /**
     * True once a resume has been reported for the current view; onViewCreated clears it.
     */
    private var mResumed = false

    private val viewBinding by viewBinding(FragmentSplashBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mResumed = false
    }

    override fun onResume() {
        super.onResume()
        // A new view sends true on its first resume and false on each later one, so a rebuilt view
        // starts over.
        onNext(SplashUIEvent.OnResume(!mResumed))
        mResumed = true
    }

    val logoForAnimation: View get() = viewBinding.ivSplash
}
