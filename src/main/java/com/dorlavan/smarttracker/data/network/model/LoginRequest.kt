/*
 * Holds the credentials that Gson serializes as the JSON body of Api.login.
 */
package com.dorlavan.smarttracker.data.network.model

data class LoginRequest(
    val login: String,
    val password: String
)
