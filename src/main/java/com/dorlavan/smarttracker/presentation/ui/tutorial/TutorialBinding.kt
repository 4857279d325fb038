/*
 * Connects the tutorial fragment, its feature and its news listener in an MVICore loop,
 * registering each connection on a Binder supplied by BaseBinding.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class TutorialBinding @Inject constructor(
    fragment: TutorialFragment,
    private val mTutorialFeature: TutorialFeature,
    private val mTutorialNewsListener: TutorialNewsListener
) :
    BaseBinding<TutorialFragment>(fragment, mTutorialFeature) {
    override fun bindToStartStopLifecycle(fragment: TutorialFragment, binder: Binder) {
        // Each OnClick from the fragment reaches the feature as Wish.Next.
        binder.bind(fragment to mTutorialFeature using TutorialUIEventTransformer())
        binder.bind(mTutorialFeature to fragment using TutorialViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: TutorialFragment, binder: Binder) {
        // News such as Complete goes to the listener that changes screens.
        binder.bind(mTutorialFeature.news to mTutorialNewsListener)
    }
}
