/*
 * Wires MainActivity to MainFeature through an MVICore Binder whose connections follow the
 * activity's create and destroy events. UI events are turned into feature input, feature states
 * into view models delivered back to the activity, and news goes to MainNewsListener. The feature
 * is disposed only when the activity finishes, so its state carries across configuration changes.
 */
package com.dorlavan.smarttracker.presentation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import com.riningan.util.Logger

import io.reactivex.Observable

import javax.inject.Inject

class MainBinding @Inject constructor(activity: MainActivity,
                                      private val mMainFeature: MainFeature,
                                      private val mMainNewsListener: MainNewsListener) {
  /**
   * Connections start on the activity's create event and end on its destroy event, so each new
   * activity instance rebinds to the same feature.
   */
  private val mBinder: Binder = Binder(CreateDestroyBinderLifecycle(activity.lifecycle))

  fun setup(activity: MainActivity) {
    Logger.debug()
    mBinder.bind(activity to mMainFeature using MainUIEventTransformer())
    // distinctUntilChanged drops repeated equal states, so the activity redraws only on a real
    // change.
    mBinder.bind(Observable.wrap(mMainFeature).distinctUntilChanged() to activity using MainViewModelTransformer())
    mBinder.bind(mMainFeature.news to mMainNewsListener)

    activity.lifecycle.addObserver(object : LifecycleObserver {
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        Logger.forThis(this@MainBinding).debug()
        // A configuration change also destroys the activity, so the feature is disposed only when
        // the activity is finishing, matching the session scope being closed in onDestroy.
        if (activity.isFinishing) {
          mMainFeature.dispose()
        }
      }
    })
  }
}
