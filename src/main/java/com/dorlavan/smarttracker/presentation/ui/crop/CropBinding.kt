/*
 * Wires the crop screen to CropFeature in both directions and sends the feature's news to a
 * listener, using two lifecycle scopes.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import io.reactivex.Observable

import javax.inject.Inject

class CropBinding @Inject constructor(
    fragment: CropFragment, private val mCropFeature: CropFeature,
    private val mCropNewsListener: CropNewsListener,
) : BaseBinding<CropFragment>(fragment, mCropFeature) {

    override fun bindToStartStopLifecycle(fragment: CropFragment, binder: Binder) {
        /* ui -> feature */
        binder.bind(fragment to mCropFeature using CropUIEventTransformer())

        /* feature -> ui */
        binder.bind(Observable.wrap(mCropFeature).distinctUntilChanged() to fragment using CropViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: CropFragment, binder: Binder) {
        /* feature -> news */
        binder.bind(mCropFeature.news to mCropNewsListener)
    }


}
