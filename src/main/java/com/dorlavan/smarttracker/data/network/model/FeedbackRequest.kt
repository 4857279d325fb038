package com.dorlavan.smarttracker.data.network.model

/**
 * Feedback body with the user's message as typed.
 */
data class FeedbackRequest(
    val message: String
)
