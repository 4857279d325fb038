/*
 * Gson fills one code_list entry, matching these fields by their snake_case JSON names.
 */
package com.dorlavan.smarttracker.data.network.model

data class CodeListResponseItem(
    val code: String,
    val country: String,
    val country_lat: String,
    val id: Int,
    val is_default: Int,
    val iso_code: String,
    val length: Int
)
