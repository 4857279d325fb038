/*
 * Immutable latitude and longitude pair stored with a Date.
 */
package com.dorlavan.smarttracker.domain.model

import java.util.Date

data class Coordinate(
    val lat: Double,
    val lon: Double,
    val date: Date
)
