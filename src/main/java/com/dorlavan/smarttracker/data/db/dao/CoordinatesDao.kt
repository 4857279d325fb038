/*
 * Room access to the coordinates table: read all rows reactively, insert or delete one row, or
 * clear the table.
 */
package com.dorlavan.smarttracker.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dorlavan.smarttracker.data.db.model.CoordinateEntity
import io.reactivex.Single

@Dao
interface CoordinatesDao {
    @Query("SELECT * FROM coordinates")
    fun getAll(): Single<List<CoordinateEntity>>

    @Insert
    fun insert(coordinateEntity: CoordinateEntity)

    @Delete
    fun delete(coordinateEntity: CoordinateEntity)

    @Query("DELETE FROM coordinates")
    fun deleteAll()
}
