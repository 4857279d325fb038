package com.dorlavan.smarttracker.data.db

import androidx.room.RoomDatabase
import com.dorlavan.smarttracker.data.db.dao.CoordinatesDao
import com.dorlavan.smarttracker.data.db.dao.NotificationsDao
import com.dorlavan.smarttracker.data.db.dao.OrdersDao
import com.dorlavan.smarttracker.data.db.dao.PhoneCodesDao

/**
 * Room generates the bodies of these abstract getters; each returns the DAO bound to this database
 * instance.
 */
internal abstract class AppDatabase : RoomDatabase() {
    abstract fun ordersDao(): OrdersDao
    abstract fun coordinatesDao(): CoordinatesDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun phoneCodesDao(): PhoneCodesDao
}
