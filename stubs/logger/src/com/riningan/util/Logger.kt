// Stand-in for the Logger library (com.riningan.util.Logger), which no registry serves: written for
// this project from its callers, with only the members they use.

package com.riningan.util

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logs to android.util.Log, tagged with the calling class (less the application id) and naming the
 * calling method, and hands every line to the Config's listener. debug takes texts, read as
 * name/value pairs when there is an even number of them.
 */
object Logger {
    enum class Type {
        DEBUG, ERROR
    }

    object Config {
        internal var applicationId = ""
        internal var prefix = ""
        internal var dateFormat = ""
        internal var listener: ((Type, String) -> Unit)? = null

        fun removeApplicationId(applicationId: String) = apply { this.applicationId = applicationId }

        fun addPreffix(prefix: String) = apply { this.prefix = prefix }

        fun setDateFormat(dateFormat: String) = apply { this.dateFormat = dateFormat }

        fun setOnMessageListener(listener: (type: Type, message: String) -> Unit) = apply { this.listener = listener }
    }

    /**
     * Logs for the given object: its class gives the tag.
     */
    class ForThis internal constructor(private val mOwner: Any) {
        fun debug(vararg texts: String) = log(Type.DEBUG, mOwner.javaClass.name, body(texts), null)

        fun error(t: Throwable) = log(Type.ERROR, mOwner.javaClass.name, t.toString(), t)
    }

    fun debug(vararg texts: String) = log(Type.DEBUG, null, body(texts), null)

    fun error(t: Throwable) = log(Type.ERROR, null, t.toString(), t)

    fun forThis(owner: Any) = ForThis(owner)

    private fun body(texts: Array<out String>): String =
        if (texts.size % 2 == 0) texts.toList().chunked(2).joinToString(", ") { (name, value) -> "$name: $value" }
        else texts.joinToString(" ")

    private fun log(type: Type, className: String?, body: String, t: Throwable?) {
        // The first frame outside this file is the caller.
        val caller = Throwable().stackTrace.firstOrNull { !it.className.startsWith(Logger::class.java.name) }
        val tag = (className ?: caller?.className ?: "").removePrefix(Config.applicationId).trimStart('.')
        val date = if (Config.dateFormat.isEmpty()) "" else SimpleDateFormat(Config.dateFormat, Locale.US).format(Date())
        val line = listOf(date, Config.prefix, "${caller?.methodName}()", body).filter { it.isNotEmpty() }.joinToString(" ")
        when (type) {
            Type.DEBUG -> Log.d(tag, line)
            Type.ERROR -> Log.e(tag, line, t)
        }
        Config.listener?.invoke(type, "$tag: $line")
    }
}
