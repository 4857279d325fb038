// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import androidx.lifecycle.Lifecycle as AndroidLifecycle

/**
 * A binder lifecycle that begins and ends at two events of an Android lifecycle. Events that came
 * before a subscription are caught up with: the latest one is replayed.
 */
abstract class AndroidBinderLifecycle(
    androidLifecycle: AndroidLifecycle,
    begin: AndroidLifecycle.Event,
    end: AndroidLifecycle.Event
) : Lifecycle {
    private val mEvents = BehaviorSubject.create<Lifecycle.Event>()

    init {
        androidLifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                begin -> mEvents.onNext(Lifecycle.Event.BEGIN)
                end -> mEvents.onNext(Lifecycle.Event.END)
                else -> Unit
            }
        })
    }

    override fun subscribe(observer: Observer<in Lifecycle.Event>) {
        mEvents.subscribe(observer)
    }
}
