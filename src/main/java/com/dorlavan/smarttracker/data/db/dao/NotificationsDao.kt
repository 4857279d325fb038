/*
 * Room access to stored notifications, with synchronous reads, inserts, updates and a full clear.
 */
package com.dorlavan.smarttracker.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorlavan.smarttracker.data.db.model.NotificationEntity

@Dao
interface NotificationsDao {
    @Query("SELECT * FROM notifications")
    fun getAll(): List<NotificationEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(notificationEntity: NotificationEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(notificationEntity: NotificationEntity)

    @Query("DELETE FROM notifications")
    fun deleteAll()
}
