/*
 * Lets Room keep RoutePhotoStatus as its integer id in the database and map that id back on read.
 */
package com.dorlavan.smarttracker.data.db.converter

import androidx.room.TypeConverter
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus

class PhotoStatusConverter {
    @TypeConverter
    fun toPhotoStatus(photoStatusInt: Int): RoutePhotoStatus {
        // A null lookup result makes !! throw a NullPointerException.
        return RoutePhotoStatus[photoStatusInt]!!
    }

    @TypeConverter
    fun fromPhotoStatus(photoStatus: RoutePhotoStatus): Int {
        return photoStatus.id
    }
}
