/*
 * Carries the same four fields as RegistrationRequest: login, phone, phone code id and password.
 */
package com.dorlavan.smarttracker.data.network.model

data class RestoreRequest(

    val login: String,
    val phone: String,
    val phone_code_id: Int,
    val password: String
)
