/*
 * Request model carrying an old password and a replacement password string.
 */
package com.dorlavan.smarttracker.data.network.model

data class UserPasswordRequest(
    val old_password: String,
    val password: String
)
