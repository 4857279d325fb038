/*
 * Wraps repository order operations in Rx streams and drives two internal notification channels.
 * mSubject is a change signal that every successful write fires, and changed() turns each signal
 * into a fresh read of all orders. mSendRoutePhotoSubject queues (order id, route photo id) pairs,
 * and the pipeline that start() subscribes hands each pair to processingRoutePhoto and then fires
 * the change signal. Both are PublishSubjects with no replay, so pairs queued before start() runs
 * or after stop() reach no pipeline; process() re-queues photos that are still pending or failed.
 */
package com.dorlavan.smarttracker.domain.interactor

import android.graphics.Bitmap
import com.dorlavan.smarttracker.common.extensions.toBase64Compressed
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences
import com.dorlavan.smarttracker.domain.repository.OrdersRepository
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.riningan.util.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class OrdersInteractorImpl(
    internal val mOrdersRepository: OrdersRepository,
    private val mLocalPreferences: LocalPreferences,
    private val mSchedulersProvider: SchedulersProvider
) : OrdersInteractor {
    /**
     * Fired after each successful write and after each processed photo; changed() is its only
     * reader here.
     */
    internal val mSubject = PublishSubject.create<Unit>()

    internal val mSendRoutePhotoSubject = PublishSubject.create<Pair<Int, Int>>()

    /**
     * Holds the pipeline subscription between start() and stop(); null while stopped.
     */
    private var mSendRoutePhotoDisposable: Disposable? = null

    override fun start(): Observable<Unit> {
        return Observable.fromCallable {
                // Disposing any earlier pipeline first means repeated start() calls never stack
                // subscriptions that would process each pair twice. Nothing runs until the
                // returned Observable is subscribed, because fromCallable is lazy.
                mSendRoutePhotoDisposable?.dispose()
                mSendRoutePhotoDisposable = mSendRoutePhotoSubject
                    .flatMap { (orderId, routePhotoId) ->
                        mOrdersRepository.processingRoutePhoto(orderId, routePhotoId).toObservable()
                            .onErrorResumeNext(Observable.empty())
                    }
                    .doOnNext { mSubject.onNext(Unit) }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.executorThread())
                    .subscribe { Logger.forThis(this).debug() }
            }
    }

    override fun stop(): Observable<Unit> {
        return Observable.fromCallable {
            mSendRoutePhotoDisposable?.dispose()
            mSendRoutePhotoDisposable = null
        }
    }

    override fun changed(): Observable<List<Order>> {
        // Never completes on its own. With flatMap, overlapping reads may emit their lists in any
        // order.
        return mSubject.flatMap { mOrdersRepository.getOrders().toObservable() }
    }

    override fun process(): Observable<Unit> {
        return mOrdersRepository.getOrders()
            .toObservable()
            .flatMapIterable { orders -> orders }
            .map { order ->
                synchronized(order) {
                    // Locks each order while its photos are scanned. For example, photos with
                    // statuses fail, done and prepare queue two pairs. After toList, the final map
                    // collapses everything to one Unit, which is also emitted when there are no
                    // orders.
                    order.routePhotoTypes.forEach { routePhotoType ->
                        routePhotoType.routePhotos
                            .filter { it.status.isFail() || it.status.isPrepare() }
                            .forEach { routePhoto -> mSendRoutePhotoSubject.onNext(order.id to routePhoto.id) }
                    }
                }
            }
            .toList()
            .toObservable()
            .map { }
    }

    override fun getActual(): Observable<List<Order>> {
        return mOrdersRepository.getActualOrders().toObservable()
    }

    override fun updateActual(): Observable<List<Order>> {
        return mOrdersRepository.updateActualOrders()
            .doOnSuccess { mSubject.onNext(Unit) }
            .flatMap { mOrdersRepository.getActualOrders() }
            .toObservable()
    }

    override fun getHistory(): Observable<List<Order>> {
        return mOrdersRepository.getHistoryOrders().toObservable()
    }

    override fun updateHistory(): Observable<List<Order>> {
        return mOrdersRepository.updateHistoryOrders()
            .doOnSuccess { mSubject.onNext(Unit) }
            .flatMap { mOrdersRepository.getHistoryOrders() }
            .toObservable()
    }

    override fun getAndUpdateById(orderId: Int): Observable<Order> {
        // Emits the stored order first and then the refreshed one. A NoSuchElementException means
        // nothing is stored yet, so only the refreshed order is emitted.
        return Observable.concat(
            mOrdersRepository.getOrderById(orderId)
                .toObservable()
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is NoSuchElementException) Observable.empty()
                    else Observable.error(AppError.getError(throwable))
                },
            updateById(orderId)
        )
            .distinct { it.hashCode() }
            .onErrorResumeNext { throwable: Throwable ->
                val error = AppError.getError(throwable)
                // refresh the actual orders, then still propagate the error
                if (error == AppError.Error5) {
                    // The actual orders are updated and signalled, but the subscriber still
                    // receives Error5 afterwards.
                    mOrdersRepository.updateActualOrders()
                        .doOnSuccess { mSubject.onNext(Unit) }
                        .toObservable()
                        .flatMap { Observable.error<Order>(error) }
                } else Observable.error(error)
            }
    }

    override fun updateById(orderId: Int): Observable<Order> {
        return mOrdersRepository.updateOrderById(orderId)
            .doOnSuccess { mSubject.onNext(Unit) }
            .flatMap { mOrdersRepository.getOrderById(orderId) }
            .toObservable()
    }

    override fun changeOrderStatus(orderId: Int, orderStatus: OrderStatus): Observable<Unit> {
        return mOrdersRepository.changeStatus(orderId, orderStatus)
            .doOnSuccess { mSubject.onNext(Unit) }
            .toObservable()
    }

    override fun addOrderRoutePhoto(
        orderId: Int,
        routePhotoTypeId: Int,
        bitmap: Bitmap
    ): Observable<Unit> {
        // The bitmap is compressed when this method is called, not on subscribe, because
        // Single.just takes an already-built value. The photo starts in PREPARE_FOR_ADD status
        // with a locally generated id.
        return Single.just(
            RoutePhoto(
                mLocalPreferences.generateId(),
                "",
                RoutePhotoStatus.PREPARE_FOR_ADD,
                "",
                bitmap.toBase64Compressed()
            )
        )
            .flatMap { routePhoto ->
                mOrdersRepository.addRoutePhoto(orderId, routePhotoTypeId, routePhoto)
                    .doOnSuccess { mSubject.onNext(Unit) }
                    .doOnSuccess { mSendRoutePhotoSubject.onNext(orderId to routePhoto.id) }
            }.toObservable()
    }

    override fun changeOrderRoutePhoto(
        orderId: Int,
        routePhotoId: Int,
        bitmap: Bitmap
    ): Observable<Unit> {
        return mOrdersRepository.changeRoutePhoto(
            orderId,
            routePhotoId,
            bitmap.toBase64Compressed()
        )
            .doOnSuccess { mSubject.onNext(Unit) }
            .doOnSuccess { mSendRoutePhotoSubject.onNext(orderId to routePhotoId) }
            .toObservable()
    }

    override fun removeOrderRoutePhoto(orderId: Int, routePhotoId: Int): Observable<Unit> {
        return mOrdersRepository.removeRoutePhoto(orderId, routePhotoId)
            .doOnSuccess { mSubject.onNext(Unit) }
            .doOnSuccess { mSendRoutePhotoSubject.onNext(orderId to routePhotoId) }
            .toObservable()
    }

    override fun clear(): Observable<Unit> {
        return mOrdersRepository.clear()
            .doOnSuccess { mSubject.onNext(Unit) }
            .toObservable()
    }
}
