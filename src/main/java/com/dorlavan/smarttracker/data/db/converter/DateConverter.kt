/*
 * Lets Room store Date values as epoch-millisecond Long columns and read them back, with null
 * passing through in both directions.
 */
package com.dorlavan.smarttracker.data.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return if (dateLong == null) null else Date(dateLong)
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
