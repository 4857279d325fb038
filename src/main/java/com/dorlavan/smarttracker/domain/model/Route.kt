/*
 * Serializable description of one route stop: place, date and time window, cargo details and the
 * client's contacts. equals and hashCode are written by hand over all sixteen constructor
 * properties. This gives the same field-by-field behaviour a data class would generate.
 */
package com.dorlavan.smarttracker.domain.model

import java.io.Serializable
import java.util.Date

data class Route(
    val id: Int,
    val city: String,
    val address: String,
    val date: Date,
    val timeTo: String,
    val timeFrom: String,
    val kind: String,
    val operationType: OperationType,
    val loadingMethod: String,
    val weight: String,
    val volume: String,
    val comment: String,
    val clientOrganization: String,
    val clientManager: String,
    val clientPhone: String,
    val clientType: ClientType
) : Serializable {

    /**
     * The javaClass check rejects null and other types before the cast. Fields are then compared
     * in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Route

        if (id != other.id) return false
        if (city != other.city) return false
        if (address != other.address) return false
        // Date equality compares exact milliseconds, so two routes on the same day at different
        // times are unequal.
        if (date != other.date) return false
        if (timeTo != other.timeTo) return false
        if (timeFrom != other.timeFrom) return false
        if (kind != other.kind) return false
        if (operationType != other.operationType) return false
        if (loadingMethod != other.loadingMethod) return false
        if (weight != other.weight) return false
        if (volume != other.volume) return false
        if (comment != other.comment) return false
        if (clientOrganization != other.clientOrganization) return false
        if (clientManager != other.clientManager) return false
        if (clientPhone != other.clientPhone) return false
        return clientType == other.clientType
    }

    /**
     * Uses the usual multiply-by-31 fold, starting from id. Every field that equals checks feeds
     * in, so equal routes always hash alike. Date is mutable, so changing a stored route's date
     * changes its hash while it sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + city.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + timeTo.hashCode()
        result = 31 * result + timeFrom.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + operationType.hashCode()
        result = 31 * result + loadingMethod.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + clientOrganization.hashCode()
        result = 31 * result + clientManager.hashCode()
        result = 31 * result + clientPhone.hashCode()
        result = 31 * result + clientType.hashCode()
        return result
    }
}
