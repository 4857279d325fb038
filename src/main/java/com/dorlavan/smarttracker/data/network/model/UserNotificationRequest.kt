package com.dorlavan.smarttracker.data.network.model

/**
 * Carries the push token the server sends notifications to.
 */
data class UserNotificationRequest(
    val token: String
)
