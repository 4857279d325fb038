/*
 * Declares the Room schema: seven entity tables, the converters for columns that are not plain
 * types, and the four DAOs that the data layer queries through. Room generates the concrete class,
 * and DB builds it with the migration from version 1 to 2.
 */
package com.dorlavan.smarttracker.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorlavan.smarttracker.data.db.converter.ClientTypeConverter
import com.dorlavan.smarttracker.data.db.converter.DateConverter
import com.dorlavan.smarttracker.data.db.converter.NotificationStatusConverter
import com.dorlavan.smarttracker.data.db.converter.OperationTypeConverter
import com.dorlavan.smarttracker.data.db.converter.OrderStatusConverter
import com.dorlavan.smarttracker.data.db.converter.PhotoStatusConverter
import com.dorlavan.smarttracker.data.db.dao.CoordinatesDao
import com.dorlavan.smarttracker.data.db.dao.NotificationsDao
import com.dorlavan.smarttracker.data.db.dao.OrdersDao
import com.dorlavan.smarttracker.data.db.dao.PhoneCodesDao
import com.dorlavan.smarttracker.data.db.model.CoordinateEntity
import com.dorlavan.smarttracker.data.db.model.NotificationEntity
import com.dorlavan.smarttracker.data.db.model.OrderEntity
import com.dorlavan.smarttracker.data.db.model.PhoneCodeEntity
import com.dorlavan.smarttracker.data.db.model.RouteEntity
import com.dorlavan.smarttracker.data.db.model.RoutePhotoEntity
import com.dorlavan.smarttracker.data.db.model.RoutePhotoTypeEntity

/**
 * Raising version needs a matching Migration in DB, or Room fails when it opens an older database.
 * With exportSchema false, no schema file is written to check such changes.
 */
@Database(
    entities = [
        CoordinateEntity::class, NotificationEntity::class, OrderEntity::class, RouteEntity::class,
        RoutePhotoTypeEntity::class, RoutePhotoEntity::class, PhoneCodeEntity::class
    ],
    version = 2,
    exportSchema = false
)
/**
 * Because they are declared on the database, these converters apply to every entity and DAO in it.
 */
@TypeConverters(
    ClientTypeConverter::class, DateConverter::class, NotificationStatusConverter::class,
    OperationTypeConverter::class, OrderStatusConverter::class, PhotoStatusConverter::class
)
internal abstract class AppDatabase : RoomDatabase() {
    abstract fun ordersDao(): OrdersDao
    abstract fun coordinatesDao(): CoordinatesDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun phoneCodesDao(): PhoneCodesDao
}
