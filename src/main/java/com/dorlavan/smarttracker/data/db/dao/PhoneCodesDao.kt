/*
 * Room access to the phone_codes table: a reactive read of every row, a single-row insert and a
 * full clear.
 */
package com.dorlavan.smarttracker.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorlavan.smarttracker.data.db.model.PhoneCodeEntity
import io.reactivex.Single

@Dao
interface PhoneCodesDao {
    @Query("SELECT * FROM phone_codes")
    fun getAll(): Single<List<PhoneCodeEntity>>

    @Insert
    fun insert(phoneCodeEntity: PhoneCodeEntity)

    @Query("DELETE FROM phone_codes")
    fun deleteAll()
}
