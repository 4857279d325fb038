/*
 * Request model sending a code with login, phone and phone_code_id.
 */
package com.dorlavan.smarttracker.data.network.model

data class VerifyPhoneCodeRequest(
    val login: String,
    val phone_code_id: Int,
    val phone: String,
    val code: String
)
