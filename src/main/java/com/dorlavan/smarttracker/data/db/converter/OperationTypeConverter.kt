/*
 * Stores OperationType in Room as its integer id and rebuilds the enum value from that id on read.
 */
package com.dorlavan.smarttracker.data.db.converter

import androidx.room.TypeConverter
import com.dorlavan.smarttracker.domain.model.OperationType

class OperationTypeConverter {
    @TypeConverter
    fun toOperationType(operationTypeInt: Int): OperationType {
        // If the lookup returns null, !! throws a NullPointerException.
        return OperationType[operationTypeInt]!!
    }

    @TypeConverter
    fun fromOperationType(operationType: OperationType): Int {
        return operationType.id
    }
}
