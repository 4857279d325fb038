/*
 * Declares a stored token, an optional work UUID and an integer id generator.
 */
package com.dorlavan.smarttracker.domain.preferences

import java.util.UUID

interface LocalPreferences {
    var token: String
    var workId: UUID?

    fun generateId(): Int
}
