/*
 * Network response model holding two Long periods, coordinates and sync.
 */
package com.dorlavan.smarttracker.data.network.model

data class SyncResponse(
    val coordinates_period: Long,
    val sync_period: Long
)
