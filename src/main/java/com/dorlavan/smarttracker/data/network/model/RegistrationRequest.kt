/*
 * Holds login, phone with its phone code id, and password for registration.
 */
package com.dorlavan.smarttracker.data.network.model

data class RegistrationRequest(

    val login: String,
    val phone: String,
    val phone_code_id: Int,
    val password: String
)
