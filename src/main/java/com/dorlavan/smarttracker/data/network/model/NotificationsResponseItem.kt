/*
 * One notification entry: a message and its datetime text, tied to an order, a route photo, its
 * type and a status.
 */
package com.dorlavan.smarttracker.data.network.model

data class NotificationsResponseItem(
    val id: Int,
    val message: String,
    val datetime: String,
    val order_id: Int,
    val route_photo_id: Int,
    val route_photo_type_id: Int,
    val status_id: Int
)
