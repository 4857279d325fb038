package com.dorlavan.smarttracker.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorlavan.smarttracker.data.db.model.OrderEntity
import com.dorlavan.smarttracker.data.db.model.OrderWithRoutesAndPhotoRoutes
import com.dorlavan.smarttracker.data.db.model.RouteEntity
import com.dorlavan.smarttracker.data.db.model.RoutePhotoEntity
import com.dorlavan.smarttracker.data.db.model.RoutePhotoTypeEntity
import com.dorlavan.smarttracker.domain.model.Order

@Dao
abstract class OrdersDao {
    /**
     * Each child row gets order.id, so the deletes below find it by its order, and photos also get
     * the photo type id, which getLocal matches them on.
     */
    fun insert(orders: List<Order>) {
        for (order in orders) {
            insert(OrderEntity(order))
            for (route in order.routes) {
                insert(RouteEntity(route, order.id))
            }
            for (routePhotoType in order.routePhotoTypes) {
                insert(RoutePhotoTypeEntity(routePhotoType, order.id))
                for (routePhoto in routePhotoType.routePhotos) {
                    insert(RoutePhotoEntity(routePhoto, order.id, routePhotoType.id))
                }
            }
        }
    }

    /**
     * This removes the order's row and every stored route, photo type and photo under its id,
     * including children the passed order no longer lists.
     */
    fun delete(orders: List<Order>) {
        for (order in orders) {
            deleteOrder(order.id)
            deleteRoutesOfOrder(order.id)
            deleteRoutePhotoTypesOfOrder(order.id)
            deleteRoutePhotosOfOrder(order.id)
        }
    }

    /**
     * This empties all four order tables, so getAllOrders and getAllRoutePhotos return nothing
     * afterwards.
     */
    fun deleteAll() {
        deleteAllOrders()
        deleteAllRoutes()
        deleteAllRoutePhotoTypes()
        deleteAllRoutePhotos()
    }

    /**
     * Replacement is delete then insert using the new order's ids, so a route or photo that
     * existed before but is absent from order loses its old row.
     */
    fun update(order: Order) {
        delete(listOf(order))
        insert(listOf(order))
    }

    @Insert
    abstract fun insert(orderEntity: OrderEntity)

    @Insert
    abstract fun insert(routeEntity: RouteEntity)

    @Insert
    abstract fun insert(routePhotoTypeEntity: RoutePhotoTypeEntity)

    @Insert
    abstract fun insert(routePhotoEntity: RoutePhotoEntity)

    @Query("DELETE FROM orders WHERE id = :id")
    abstract fun deleteOrder(id: Int)

    @Query("DELETE FROM routes WHERE order_id = :orderId")
    abstract fun deleteRoutesOfOrder(orderId: Int)

    @Query("DELETE FROM route_photo_types WHERE order_id = :orderId")
    abstract fun deleteRoutePhotoTypesOfOrder(orderId: Int)

    @Query("DELETE FROM route_photos WHERE order_id = :orderId")
    abstract fun deleteRoutePhotosOfOrder(orderId: Int)

    @Query("SELECT * FROM orders")
    abstract fun getAllOrders(): List<OrderWithRoutesAndPhotoRoutes>

    @Query("SELECT * FROM route_photos")
    abstract fun getAllRoutePhotos(): List<RoutePhotoEntity>

    @Query("DELETE FROM orders")
    abstract fun deleteAllOrders()

    @Query("DELETE FROM routes")
    abstract fun deleteAllRoutes()

    @Query("DELETE FROM route_photo_types")
    abstract fun deleteAllRoutePhotoTypes()

    @Query("DELETE FROM route_photos")
    abstract fun deleteAllRoutePhotos()
}
