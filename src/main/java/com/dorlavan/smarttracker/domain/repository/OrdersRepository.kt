/*
 * Declares order access as RxJava Singles. The get methods return all, actual or history orders or
 * one order by id, and the update methods with the same keys return Unit. changeStatus sets an
 * order's status, and the route photo methods add, change, remove or process a photo within an
 * order.
 */
package com.dorlavan.smarttracker.domain.repository

import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import io.reactivex.Single

interface OrdersRepository {
    fun getOrders(): Single<List<Order>>
    fun getOrderById(orderId: Int): Single<Order>
    fun getActualOrders(): Single<List<Order>>
    fun getHistoryOrders(): Single<List<Order>>
    fun updateOrderById(orderId: Int): Single<Unit>
    fun updateActualOrders(): Single<Unit>
    fun updateHistoryOrders(): Single<Unit>
    fun changeStatus(orderId: Int, orderStatus: OrderStatus): Single<Unit>
    /**
     * Adding needs the photo type id as well as the order id, while change, remove and processing
     * address the existing photo by its own id.
     */
    fun addRoutePhoto(orderId: Int, routePhotoTypeId: Int, routePhoto: RoutePhoto): Single<Unit>
    fun changeRoutePhoto(orderId: Int, routePhotoId: Int, photo: String): Single<Unit>
    fun removeRoutePhoto(orderId: Int, routePhotoId: Int): Single<Unit>
    fun processingRoutePhoto(orderId: Int, routePhotoId: Int): Single<Unit>
    fun clear(): Single<Unit>
}
