/*
 * Has the same three fields as SendPhoneCodeRequest, kept as a separate type.
 */
package com.dorlavan.smarttracker.data.network.model

data class SendRestoringPhoneCodeRequest(

    val login: String,
    val phone_code_id: Int,
    val phone: String
)
