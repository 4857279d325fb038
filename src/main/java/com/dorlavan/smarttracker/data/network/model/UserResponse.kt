/*
 * User response model: id, login, phone_code and phone are non-null; all remaining fields are
 * nullable.
 */
package com.dorlavan.smarttracker.data.network.model

data class UserResponse(
    val id: Int,
    val login: String,
    val name: String?,
    val surname: String?,
    val second_name: String?,
    val avatar: String?,
    val phone_code: Int,
    val phone: String,
    val add_phone_code: Int?,
    val add_phone: String?
)
