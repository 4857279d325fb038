/*
 * Room table row for an order, storing the domain Order's scalar fields as flat columns. Room can
 * persist the Date and OrderStatus fields only through type converters registered with the
 * database.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import java.util.Date

@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey val id: Int,
    val number: String,
    val route: String,
    val loadingDate: Date,
    val unloadingDate: Date,
    val status: OrderStatus,
    val isInProgress: Boolean,
    val latStart: Double,
    val lngStart: Double,
    val latFin: Double,
    val lngFin: Double,
    val loadingTimeFrom: String,
    val loadingTimeTo: String,
    val unloadingTimeFrom: String,
    val unloadingTimeTo: String,
    val kind: String,
    val weight: String,
    val volume: String,
    val organization: String,
    val manager: String,
    val phone: String,
) {
    /**
     * Arguments are positional and must follow the primary constructor's parameter order, since a
     * swapped String or Double still compiles. The order's routes and photo types are not copied
     * into this row.
     */
    constructor(order: Order) : this(
        order.id,
        order.number,
        order.route,
        order.loadingDate,
        order.unloadingDate,
        order.status,
        order.isInProgress,
        order.latStart,
        order.lngStart,
        order.latFin,
        order.lngFin,
        order.loadingTimeFrom,
        order.loadingTimeTo,
        order.unloadingTimeFrom,
        order.unloadingTimeTo,
        order.kind,
        order.weight,
        order.volume,
        order.organization,
        order.manager,
        order.phone,
    )
}
