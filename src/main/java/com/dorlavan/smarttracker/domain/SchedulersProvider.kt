/*
 * Supplies the RxJava schedulers: io() for background work, and the Android main thread for
 * delivering results.
 */
package com.dorlavan.smarttracker.domain

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulersProvider {

    fun executorThread(): Scheduler = Schedulers.io()

    fun postExecutionThread(): Scheduler = AndroidSchedulers.mainThread()
}
