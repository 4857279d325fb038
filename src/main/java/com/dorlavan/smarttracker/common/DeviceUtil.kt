/*
 * Device helpers that read state through the application context in App. They convert dp to pixels
 * by screen density, check for a connected network, and build intents that lead the user to the
 * battery-optimisation and vendor auto-start screens. Both intent properties are rebuilt on each
 * read and yield null when there is nothing the user could open, so callers test for null before
 * starting an activity.
 */
package com.dorlavan.smarttracker.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import com.dorlavan.smarttracker.app.App

object DeviceUtil {
    /**
     * Auto-start settings screens of the vendor ROMs that stop background work without them.
     */
    private val mAutoStartComponents = mapOf(
        "xiaomi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "huawei" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "honor" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "oppo" to ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        "vivo" to ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        "letv" to ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        "asus" to ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
    )

    /**
     * Multiplies by the screen density and rounds to nearest; e.g. 10 dp at density 2.75 gives
     * 27.5, which rounds to 28.
     */
    fun fromDpToPx(dp: Int): Int = Math.round(dp * App.context.resources.displayMetrics.density)

    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val connectivityManager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Null before Android 6, which has no battery optimisation, when the app already ignores it or
     * when no activity handles the request.
     */
    val batteryOptimizationIntent: Intent?
        get() {
            // Checked first, because isIgnoringBatteryOptimizations and the request action exist
            // only from Android 6.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
            val context = App.context
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) return null
            // takeIf keeps the intent only when some activity resolves it, so an intent with no
            // handler is never returned.
            return Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
                .takeIf { it.resolveActivity(context.packageManager) != null }
        }

    /**
     * Null on ROMs without an auto-start screen, or when the screen is not installed.
     */
    val specificROMIntent: Intent?
        get() = mAutoStartComponents[Build.MANUFACTURER.lowercase()]
            ?.let { Intent().setComponent(it) }
            ?.takeIf { it.resolveActivity(App.context.packageManager) != null }
}
