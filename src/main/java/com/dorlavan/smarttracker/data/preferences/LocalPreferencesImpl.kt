/*
 * Stores app-local values in a private SharedPreferences file that is looked up by name on every
 * access through the sharedPreferences getter. It holds an incrementing integer id counter, a
 * token string and an optional work UUID kept in its string form. Writes use apply, so later reads
 * in the same process see the new value at once while the disk write happens in the background.
 */
package com.dorlavan.smarttracker.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences
import java.util.UUID

class LocalPreferencesImpl(private val mContext: Context) : LocalPreferences {

    /**
     * Returns the stored counter and saves counter + 1, so on a fresh file the calls yield 0, then
     * 1, then 2.
     */
    override fun generateId(): Int {
        val generated = sharedPreferences.getInt(GENERATE_ID_COUNTER, 0)
        sharedPreferences.edit().putInt(GENERATE_ID_COUNTER, generated + 1).apply()
        return generated
    }

    override var token: String
        get() = sharedPreferences.getString(TOKEN, "")!!
        set(value) {
            sharedPreferences.edit().putString(TOKEN, value).apply()
        }

    override var workId: UUID?
        get() {
            val id = sharedPreferences.getString(WORK_ID, "")!!
            // The stored string is parsed back with UUID.fromString, and a missing key or empty
            // string gives null.
            return if (id.isEmpty()) null else UUID.fromString(id)
        }
        set(value) {
            // An empty value stands for "no work id"
            sharedPreferences.edit().putString(WORK_ID, value?.toString() ?: "").apply()
        }

    private val sharedPreferences: SharedPreferences
        get() = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {

        private const val PREFERENCES = "PREFERENCES"
        private const val TOKEN = "TOKEN"
        private const val WORK_ID = "WORK_ID"
        private const val GENERATE_ID_COUNTER = "GENERATE_ID_COUNTER"

    }

}
