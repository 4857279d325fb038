/*
 * Room row for one recorded location fix: latitude, longitude, an optional nearest city, and the
 * time of the fix.
 */
package com.dorlavan.smarttracker.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The date is the primary key, so two fixes with the same millisecond timestamp cannot both be
 * stored.
 */
@Entity(tableName = "coordinates")
data class CoordinateEntity(
    @ColumnInfo(name = "latitude") val lat: Double,
    @ColumnInfo(name = "longitude") val lon: Double,
    @PrimaryKey @ColumnInfo(name = "date") val date: Date,
    @ColumnInfo(name = "nearest_city") val nearestCity: String?,
)
