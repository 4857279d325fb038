/*
 * Maps ClientType to its integer id and back so Room can store it as an integer column.
 */
package com.dorlavan.smarttracker.data.db.converter

import androidx.room.TypeConverter
import com.dorlavan.smarttracker.domain.model.ClientType

class ClientTypeConverter {
    @TypeConverter
    fun toClientType(clientTypeInt: Int): ClientType {
        // If the lookup yields null, !! throws a NullPointerException.
        return ClientType[clientTypeInt]!!
    }

    @TypeConverter
    fun fromClientType(clientType: ClientType): Int {
        return clientType.id
    }
}
