/*
 * User request model mirroring UserResponse field for field, plus an optional nested Payload.
 */
package com.dorlavan.smarttracker.data.network.model

data class UserRequest(
    val id: Int,
    val login: String,
    val name: String?,
    val surname: String?,
    val second_name: String?,
    val avatar: String?,
    val phone_code: Int,
    val phone: String,
    val add_phone_code: Int?,
    val add_phone: String?,
    val payload: Payload?
) {
    /**
     * Every Payload field is a non-null String.
     */
    data class Payload(
        val model: String,
        val version: String,
        val DEVICE_ID: String
    )
}
