/*
 * Room table row for a country dialing code, with isDefault marking the default entry.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "phone_codes")
data class PhoneCodeEntity(
    @PrimaryKey val id: Int,
    val country: String,
    val code: String,
    val isDefault: Boolean,
)
