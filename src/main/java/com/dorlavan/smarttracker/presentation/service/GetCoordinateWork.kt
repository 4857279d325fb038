/*
 * Gets a value from the coordinates interactor, passes it to add, then calls send, all inside a
 * WorkManager RxWorker. Dependencies are injected in startWork before the base class builds the
 * chain from createWork, and onStopped fires a shared signal that ends that chain early.
 */
package com.dorlavan.smarttracker.presentation.service

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor
import com.google.common.util.concurrent.ListenableFuture
import com.riningan.util.Logger

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import javax.inject.Inject

import toothpick.Toothpick

class GetCoordinateWork(
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {

    @Inject
    lateinit var mCoordinatesInteractor: CoordinatesInteractor

    @Inject
    lateinit var mSchedulersProvider: SchedulersProvider

    /**
     * Fired once by onStopped; takeUntil in createWork listens to it, so a stop ends the pending
     * chain.
     */
    private val mInterruptSignal = SingleSubject.create<Unit>()

    override fun startWork(): ListenableFuture<Result> {
        Logger.debug()
        // Must come before super.startWork, which calls createWork and so reads the injected
        // lateinit fields.
        Toothpick.inject(this, Toothpick.openScope(App.context))
        return super.startWork()
    }

    override fun createWork(): Single<Result> {
        // Any error from get, add or send becomes Result.failure; takeUntil sits after
        // onErrorReturn, so a stop signal ends the Single with a CancellationException rather than
        // a failure result.
        return mCoordinatesInteractor.get()
            .flatMap { mCoordinatesInteractor.add(it) }
            .flatMap { mCoordinatesInteractor.send() }
            .map { Result.success() }
            .onErrorReturn { Result.failure() }
            .takeUntil(mInterruptSignal)
    }

    override fun onStopped() {
        Logger.debug()
        super.onStopped()
        mInterruptSignal.onSuccess(Unit)
    }
}
