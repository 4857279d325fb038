/*
 * Maps a domain Route to one row of the Room table routes and tags it with the id of its order.
 * The secondary constructor copies every Route field in declaration order, then appends orderId,
 * so it cannot build a row without an order.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.dorlavan.smarttracker.domain.model.ClientType
import com.dorlavan.smarttracker.domain.model.OperationType
import com.dorlavan.smarttracker.domain.model.Route
import java.util.Date

/**
 * The key pairs order_id with id, so a route id only needs to be unique within one order, and two
 * rows match only when both values match.
 */
@Entity(tableName = "routes", primaryKeys = ["order_id", "id"])
data class RouteEntity(
    val id: Int,
    val city: String,
    val address: String,
    val date: Date,
    val timeTo: String,
    val timeFrom: String,
    val kind: String,
    val operationType: OperationType,
    val loadingMethod: String,
    val weight: String,
    val volume: String,
    val comment: String,
    val clientOrganization: String,
    val clientManager: String,
    val clientPhone: String,
    val clientType: ClientType,
    @ColumnInfo(name = "order_id") val orderId: Int
) {
    constructor(route: Route, orderId: Int) : this(
        route.id,
        route.city,
        route.address,
        route.date,
        route.timeTo,
        route.timeFrom,
        route.kind,
        route.operationType,
        route.loadingMethod,
        route.weight,
        route.volume,
        route.comment,
        route.clientOrganization,
        route.clientManager,
        route.clientPhone,
        route.clientType,
        orderId
    )
}
