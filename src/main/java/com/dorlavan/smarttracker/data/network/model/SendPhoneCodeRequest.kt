/*
 * Holds login, phone and phone code id, with no password field.
 */
package com.dorlavan.smarttracker.data.network.model

data class SendPhoneCodeRequest(

    val login: String,
    val phone_code_id: Int,
    val phone: String
)
