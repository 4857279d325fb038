/*
 * Holds the login reply: a status code, the token and the signed-in account.
 */
package com.dorlavan.smarttracker.data.network.model

data class LoginResponse(
        val account: Account,
        val code: Int,
        val token: String
) {
    /**
     * Only the name parts, avatar and additional phone fields are nullable; id, login, phone and
     * phone_code are declared non-null.
     */
    data class Account(
            val id: Int,
            val login: String,
            val phone: String,
            val phone_code: Int,
            val name: String?,
            val surname: String?,
            val second_name: String?,
            val avatar: String?,
            val add_phone_code: Int?,
            val add_phone: String?
    )
}
