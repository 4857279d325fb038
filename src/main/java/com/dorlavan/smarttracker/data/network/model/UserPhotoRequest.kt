/*
 * Request model holding only one non-null String property, avatar.
 */
package com.dorlavan.smarttracker.data.network.model

data class UserPhotoRequest(
    val avatar: String,
)
