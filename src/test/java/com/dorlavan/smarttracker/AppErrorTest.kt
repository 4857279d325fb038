/*
 * Checks AppError.getError, which turns any Throwable into an AppError kind, under Robolectric so
 * the connectivity service can be set for each test. HTTP errors are built from a status and a
 * JSON body. The body's negative code picks the kind, and a missing or unknown code falls back to
 * a server error that carries the status. I/O failures are classed by whether the network is up
 * when getError runs, while composite exceptions and errors that are already AppErrors resolve as
 * the tests below show.
 */
package com.dorlavan.smarttracker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.dorlavan.smarttracker.domain.AppError
import com.riningan.util.Logger

import io.reactivex.exceptions.CompositeException

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

import retrofit2.HttpException
import retrofit2.Response

/** AppError's mapping of HTTP errors with a {"code": -N} body, connection errors and the rest. */
@RunWith(RobolectricTestRunner::class)
class AppErrorTest {
    @Before
    fun quietLog() {
        // The log goes to Crashlytics, which the phone alone sets up.
        Logger.Config.setOnMessageListener { _, _ -> }
    }

    /**
     * Builds a retrofit HttpException whose error body is [body], sent as application/json with
     * the given status, the way a failed call delivers it.
     */
    private fun http(status: Int, body: String) =
        HttpException(Response.error<Any>(status, ResponseBody.create(MediaType.parse("application/json"), body)))

    /**
     * Sets the active network that Robolectric reports to either a connected Wi-Fi network or
     * none, so getError sees the device as online or offline.
     */
    private fun online(connected: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(manager).setActiveNetworkInfo(if (!connected) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    @Test
    fun bodyCodesMapToTheirKinds() {
        val kinds = listOf(AppError.Error1, AppError.Error2, AppError.Error3, AppError.Error4, AppError.Error5,
            AppError.Error6, AppError.Error7, AppError.Error8, AppError.Error9, AppError.Error10, AppError.Error11,
            AppError.Error12, AppError.Error13, AppError.Error14, AppError.Error15, AppError.Error16)
        // Body code -N maps to the N-th kind in the list, so index 2 sends {"code": -3} and must
        // return Error3. The -401 code with status 401 gives Error401.
        kinds.forEachIndexed { i, kind -> assertSame(kind, AppError.getError(http(400, "{\"code\": -${i + 1}}"))) }
        assertSame(AppError.Error401, AppError.getError(http(401, "{\"code\": -401}")))
    }

    @Test
    fun unknownOrUnreadableBodyGivesHttpStatus() {
        // Covers a code outside the list, a positive code, a non-numeric code, no code, a JSON
        // array, plain text and an empty body, and each must give ErrorServer with the 502 status.
        for (body in listOf("{\"code\": -99}", "{\"code\": 4}", "{\"code\": \"x\"}", "{}", "[]", "Bad Gateway", "")) {
            val error = AppError.getError(http(502, body))
            assertTrue(body, error is AppError.ErrorServer && error.code == 502)
        }
        // Without the body code a 401 status is only a server error.
        assertTrue(AppError.getError(http(401, "")).let { it is AppError.ErrorServer && it.code == 401 })
    }

    @Test
    fun connectionErrorsDependOnTheNetworkNow() {
        val cause = IOException("reset")
        online(true)
        // The same exception gives ErrorConnection wrapping it while online and ErrorNoInternet
        // once offline, so the network is checked on each getError call.
        assertSame(cause, (AppError.getError(cause) as AppError.ErrorConnection).throwable)
        online(false)
        assertSame(AppError.ErrorNoInternet, AppError.getError(cause))
    }

    @Test
    fun mappedErrorsPassAndOthersAreTheApplicationsOwn() {
        assertSame(AppError.Error7, AppError.getError(AppError.Error7))
        // From a CompositeException the test expects the AppError inside it even when it comes
        // second, and a mapped HTTP error when it comes first; a 500 status with code -3 still
        // gives Error3.
        assertSame(AppError.Error4, AppError.getError(CompositeException(IllegalStateException(), AppError.Error4)))
        val first = http(500, "{\"code\": -3}")
        assertSame(AppError.Error3, AppError.getError(CompositeException(first, IllegalStateException())))
        val bug = IllegalStateException("bug")
        // Anything else is wrapped in ErrorApplication, which holds the original throwable.
        assertSame(bug, (AppError.getError(bug) as AppError.ErrorApplication).throwable)
    }
}
