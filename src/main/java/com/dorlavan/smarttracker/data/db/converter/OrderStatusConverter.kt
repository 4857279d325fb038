/*
 * Persists OrderStatus as its integer id and resolves a stored id back to the status when Room
 * reads a row.
 */
package com.dorlavan.smarttracker.data.db.converter

import androidx.room.TypeConverter
import com.dorlavan.smarttracker.domain.model.OrderStatus

class OrderStatusConverter {
    @TypeConverter
    fun toOrderStatus(orderStatusInt: Int): OrderStatus {
        // The !! throws if the lookup returns null.
        return OrderStatus[orderStatusInt]!!
    }

    @TypeConverter
    fun fromOrderStatus(orderStatus: OrderStatus): Int {
        return orderStatus.id
    }
}
