/*
 * Declares order access split into actual and history lists, each with an update and a get
 * variant, plus per-order calls keyed by an Int order id.
 */
package com.dorlavan.smarttracker.presentation.interactor

import android.graphics.Bitmap

import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus

import io.reactivex.Observable

interface OrdersInteractor {
    fun updateActual(): Observable<List<Order>>
    fun getActual(): Observable<List<Order>>
    fun updateHistory(): Observable<List<Order>>
    fun getHistory(): Observable<List<Order>>
    fun updateById(orderId: Int): Observable<Order>
    fun getAndUpdateById(orderId: Int): Observable<Order>
    /**
     * Status changes and photo edits emit only Unit, not the changed order.
     */
    fun changeOrderStatus(orderId: Int, orderStatus: OrderStatus): Observable<Unit>
    /**
     * Adding a photo takes a route photo type id, while changing or removing one takes that
     * photo's own id.
     */
    fun addOrderRoutePhoto(orderId: Int, routePhotoTypeId: Int, bitmap: Bitmap): Observable<Unit>
    fun changeOrderRoutePhoto(orderId: Int, routePhotoId: Int, bitmap: Bitmap): Observable<Unit>
    fun removeOrderRoutePhoto(orderId: Int, routePhotoId: Int): Observable<Unit>
    fun clear(): Observable<Unit>
    fun changed(): Observable<List<Order>>
    fun process(): Observable<Unit>
    fun start(): Observable<Unit>
    fun stop(): Observable<Unit>
}
