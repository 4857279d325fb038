package com.dorlavan.smarttracker.data.db.model

/**
 * Country and its dialling code, kept as text with a default flag.
 */
data class PhoneCodeEntity(
    val id: Int,
    val country: String,
    val code: String,
    val isDefault: Boolean,
)
