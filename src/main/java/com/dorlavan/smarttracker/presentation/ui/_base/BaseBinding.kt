/*
 * Base for wiring a fragment to MVICore bindings under two lifecycles of the same owner. One
 * binder is active between start and stop, the other between create and destroy. setup hands each
 * binder to its matching overridable hook. Any feature given to the constructor is disposed when
 * the owner's lifecycle reaches ON_DESTROY.
 */
package com.dorlavan.smarttracker.presentation.ui._base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.feature.BaseFeature
import com.riningan.util.Logger

abstract class BaseBinding<F : Fragment>(
    lifecycleOwner: F,
    feature: BaseFeature<*, *, *, *, *>?
) {
    private val mFragmentBinder = Binder(StartStopBinderLifecycle(lifecycleOwner.lifecycle))
    /**
     * Despite its name, this binder follows the fragment owner's create/destroy span, not an
     * activity's.
     */
    private val mActivityBinder = Binder(CreateDestroyBinderLifecycle(lifecycleOwner.lifecycle))

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                Logger.forThis(this@BaseBinding).debug()
                // When no feature was passed, there is nothing to dispose, and this step is
                // skipped.
                feature?.dispose()
            }
        })
    }

    fun setup(fragment: F) {
        Logger.forThis(this).debug()
        bindToStartStopLifecycle(fragment, mFragmentBinder)
        bindToCreateDestroyLifecycle(fragment, mActivityBinder)
    }

    protected open fun bindToStartStopLifecycle(fragment: F, binder: Binder) {}

    protected open fun bindToCreateDestroyLifecycle(fragment: F, binder: Binder) {}
}
