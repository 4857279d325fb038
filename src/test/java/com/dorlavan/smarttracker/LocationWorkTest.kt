/*
 * Tests location collection at two levels. Through the whole app, sign-in enqueues
 * GetCoordinateWork and logout removes it. Directly, CoordinatesInteractorImpl runs with
 * WorkManager under Robolectric. There it reads its period from a SyncRepository that answers the
 * test's seconds, and keeps the enqueued work's id in a LocalPreferences object, which the tests
 * read to look the work up in WorkManager.
 */
package com.dorlavan.smarttracker

import android.Manifest
import android.content.Context
import android.location.LocationManager

import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.interactor.CoordinatesInteractorImpl
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences
import com.dorlavan.smarttracker.domain.repository.CoordinatesRepository
import com.dorlavan.smarttracker.domain.repository.SyncRepository

import java.util.UUID
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Location collection with GetCoordinateWork, and CoordinatesInteractorImpl's rules. */
class LocationWorkTest : PhoneCase() {
    /** Sign-in schedules the work, which sends the device's place; logout cancels it. */
    @Test
    fun signInStartsCollectionThatLogoutCancels() {
        signIn()
        assertTrue(phone.screen().contains("work: GetCoordinateWork ENQUEUED"))
        // Runs the due work at once. The server must then receive a coordinate for account 1 at
        // the device's place, with a nearest city filled in.
        phone.runDueWork()
        waitForServer {
            coordinates.any { it.account_id == 1 && it.lat == 55.75 && it.lng == 37.61 && !it.nearest_city.isNullOrEmpty() }
        }
        drawer("tvMainLogout")
        phone.tap("btnLogoutExit")
        val screen = waitFor("AuthorizationFragment")
        assertFalse(screen, "work: GetCoordinateWork" in screen)
    }

    @Test
    fun periodIsTheSyncedOneRaisedToWorkManagersMinimum() {
        // 1800 seconds stays 30 minutes, while 60 seconds is raised to 15 minutes, WorkManager's
        // minimum periodic interval.
        assertEquals(TimeUnit.MINUTES.toMillis(30), periodOfWorkStartedWith(syncedSeconds = 1800))
        assertEquals(TimeUnit.MINUTES.toMillis(15), periodOfWorkStartedWith(syncedSeconds = 60))
    }

    @Test
    fun collectionLastsFromStartToStop() {
        val preferences = Preferences()
        val interactor = interactor(preferences, syncedSeconds = 900)
        assertFalse(interactor.isCoordinatesCollecting().blockingFirst())
        interactor.start().blockingFirst()
        // start stores the work id and stop clears it. The work must also end up CANCELLED in
        // WorkManager, not just be dropped from the preferences.
        val id = preferences.workId!!
        assertTrue(interactor.isCoordinatesCollecting().blockingFirst())
        interactor.stop().blockingFirst()
        assertNull(preferences.workId)
        assertFalse(interactor.isCoordinatesCollecting().blockingFirst())
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(phone.app).getWorkInfoById(id).get()!!.state)
    }

    @Test
    fun locationNeedsAProviderThenAPermission() {
        val locationManager = shadowOf(phone.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With both providers off, get fails with ErrorLocationService even before permissions are
        // checked. With one provider on but both location permissions denied, it fails with
        // ErrorPermissionsDenied.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val interactor = interactor(Preferences(), syncedSeconds = 900)
        interactor.get().test().assertError(AppError.ErrorLocationService)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(phone.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        interactor.get().test().assertError(AppError.ErrorPermissionsDenied)
    }

    private fun periodOfWorkStartedWith(syncedSeconds: Long): Long {
        val preferences = Preferences()
        interactor(preferences, syncedSeconds).start().blockingFirst()
        return WorkManager.getInstance(phone.app).getWorkInfoById(preferences.workId!!).get()!!.periodicityInfo!!.repeatIntervalMillis
    }

    /**
     * Builds the interactor, passing syncedSeconds as the answer for getCoordinatesUpdatePeriod,
     * along with the given preferences.
     */
    private fun interactor(preferences: LocalPreferences, syncedSeconds: Long) = CoordinatesInteractorImpl(
        fake(),
        fake<SyncRepository>("getCoordinatesUpdatePeriod") { syncedSeconds },
        preferences
    )

    /**
     * Holds its values in memory only, so each test starts with no work id; generateId always
     * gives 0.
     */
    private class Preferences : LocalPreferences {
        override var token = ""
        override var workId: UUID? = null
        override fun generateId() = 0
    }
}
