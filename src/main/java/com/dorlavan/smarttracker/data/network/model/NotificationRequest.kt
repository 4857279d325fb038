/*
 * Request body that carries only a notification status id.
 */
package com.dorlavan.smarttracker.data.network.model

data class NotificationRequest(
    val status_id: Int
)
