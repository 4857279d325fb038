/*
 * Coordinates notification reads and refreshes over a repository through two PublishSubjects.
 * start opens a background pipeline that turns each queued id into a repository read, and stop
 * closes it. Reads, updates and that pipeline all emit a change signal, and changed re-fetches the
 * full list on each signal. Ids queued while no pipeline is subscribed are dropped.
 */
package com.dorlavan.smarttracker.domain.interactor

import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus
import com.dorlavan.smarttracker.domain.repository.NotificationsRepository
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.riningan.util.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class NotificationsInteractorImpl(
    private val mNotificationsRepository: NotificationsRepository,
    private val mSchedulersProvider: SchedulersProvider
) : NotificationsInteractor {
    /**
     * Change signal. Being a PublishSubject, it replays nothing to late subscribers.
     */
    private val mSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Queue of notification ids awaiting repository.read.
     */
    private val mReadNotificationSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    private var mReadNotificationDisposable: Disposable? = null

    override fun start(): Observable<Unit> {
        return Observable
            .fromCallable {
                // Disposing first means a repeated start leaves one pipeline, so an id is not read
                // twice.
                mReadNotificationDisposable?.dispose()
                mReadNotificationDisposable = mReadNotificationSubject
                    .flatMap {
                        mNotificationsRepository.read(it).toObservable()
                    }
                    .doOnNext {
                        mSubject.onNext(Unit)
                    }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.executorThread())
                    .subscribe { Logger.forThis(this).debug() }
            }
    }

    override fun stop(): Observable<Unit> {
        return Observable
            .fromCallable {
                mReadNotificationDisposable?.dispose()
                mReadNotificationDisposable = null
            }
    }

    /**
     * Re-queues notifications still marked READ_LOCAL. For example, if ids 3 and 7 are READ_LOCAL,
     * 3 and then 7 are pushed, and one Unit is emitted after the list is walked.
     */
    override fun process(): Observable<Unit> {
        return mNotificationsRepository
            .getAll()
            .toObservable()
            .flatMapIterable { it }
            .doOnNext { notification ->
                if (notification.status == NotificationStatus.READ_LOCAL) {
                    mReadNotificationSubject.onNext(notification.id)
                }
            }
            .toList()
            .toObservable()
            .map { }
    }

    /**
     * Overlapping fetches are merged, not cancelled.
     */
    override fun changed(): Observable<List<Notification>> {
        return mSubject
            .flatMap {
                mNotificationsRepository.getAll().toObservable()
            }
    }

    override fun getAll(): Observable<List<Notification>> {
        return mNotificationsRepository.getAll().toObservable()
    }

    override fun updateAll(): Observable<List<Notification>> {
        return mNotificationsRepository.updateAll()
            .doOnSuccess {
                // The signal fires before this call's own getAll, so changed subscribers fetch in
                // parallel with it.
                mSubject.onNext(Unit)
            }
            .flatMap {
                mNotificationsRepository.getAll()
            }
            .toObservable()
    }

    override fun updateNew(): Observable<List<Notification>> {
        return mNotificationsRepository.updateNew()
            .doOnSuccess {
                mSubject.onNext(Unit)
            }
            .flatMap {
                // The caller gets only new notifications, while changed subscribers get the full
                // list.
                mNotificationsRepository.getNew()
            }
            .toObservable()
    }

    override fun clear(): Observable<Unit> {
        return mNotificationsRepository.clear().toObservable()
    }

    override fun read(notificationId: Int): Observable<Unit> {
        // With the pipeline running, read(5) yields two change signals, one here and one after
        // repository.read. Without it, read(5) yields one.
        return mNotificationsRepository.readLocal(notificationId)
            .doOnSuccess {
                mSubject.onNext(Unit)
            }
            .doOnSuccess {
                mReadNotificationSubject.onNext(notificationId)
            }
            .toObservable()
    }
}
