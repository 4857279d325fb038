/*
 * Formats Date values as text in the default locale. toFormatNotification compares a date with the
 * start of today and of yesterday to pick a relative label.
 */
package com.dorlavan.smarttracker.common.extensions

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.toFormatDate(): String = format("dd.MM.yyyy")

fun Date.toFormatCoordinate(): String = format("yyyy-MM-dd HH:mm:ss")

/**
 * Today and yesterday give their string with the time; older dates give notifications_date with
 * the date and the time.
 */
fun Date.toFormatNotification(): String {
    val time = format("HH:mm")
    // Today is set to local midnight; yesterday is a clone moved back one day, so the add leaves
    // today unchanged.
    val today = Calendar.getInstance().startOfDay()
    val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
    return when {
        // Any moment from today's midnight on, including future times, counts as today; e.g. 09:00
        // yesterday fails this check and falls to the next one.
        !before(today.time) -> App.context.getString(R.string.notifications_today, time)
        !before(yesterday.time) -> App.context.getString(R.string.notifications_yesterday, time)
        else -> App.context.getString(R.string.notifications_date, toFormatDate(), time)
    }
}

private fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

private fun Calendar.startOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
