/*
 * Holds the single numeric code carried by a logout response.
 */
package com.dorlavan.smarttracker.data.network.model

data class LogoutResponse(
    val code: Int
)
