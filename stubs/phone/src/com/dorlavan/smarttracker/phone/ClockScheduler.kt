// Part of the phone stand-in (test code, not app code): the phone's clock for RxJava's timers, so that
// "wait" moves delays, intervals and countdowns on together with the main looper.

package com.dorlavan.smarttracker.phone

import android.os.SystemClock

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.PriorityQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * RxJava's computation scheduler on the phone's clock (Robolectric's SystemClock, which moves only
 * when the phone waits). A task without delay starts at once on a real thread; a delayed one starts
 * there once [runDue] finds the clock past its time.
 */
internal class ClockScheduler : Scheduler() {
    private val mReal = Schedulers.from(Executors.newCachedThreadPool { Thread(it, "PhoneClock").apply { isDaemon = true } })
    private val mDue = PriorityQueue<Task>(compareBy<Task>({ it.time }, { it.order }))
    private var mOrder = 0L

    override fun now(unit: TimeUnit): Long = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)

    override fun createWorker(): Worker = ClockWorker(mReal.createWorker())

    /**
     * Starts every task whose time has come; true if there was one.
     */
    fun runDue(): Boolean {
        var any = false
        while (true) {
            val task = synchronized(mDue) {
                mDue.peek()?.takeIf { it.time <= SystemClock.uptimeMillis() }?.also { mDue.poll() }
            } ?: return any
            if (!task.isDisposed) {
                task.worker.schedule(task)
                any = true
            }
        }
    }

    fun clear() = synchronized(mDue) { mDue.clear() }

    private inner class Task(val time: Long, val order: Long, private val mAction: Runnable, val worker: Worker) :
        Runnable, Disposable {
        @Volatile private var mDisposed = false

        override fun run() {
            if (!mDisposed) mAction.run()
        }

        override fun dispose() {
            mDisposed = true
            synchronized(mDue) { mDue.remove(this) }
        }

        override fun isDisposed(): Boolean = mDisposed || worker.isDisposed
    }

    private inner class ClockWorker(private val mWorker: Worker) : Worker() {
        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            val millis = unit.toMillis(delay)
            if (millis <= 0) return mWorker.schedule(run)
            return synchronized(mDue) {
                Task(SystemClock.uptimeMillis() + millis, mOrder++, run, mWorker).also { mDue += it }
            }
        }

        override fun now(unit: TimeUnit): Long = this@ClockScheduler.now(unit)

        override fun dispose() = mWorker.dispose()

        override fun isDisposed(): Boolean = mWorker.isDisposed
    }
}
