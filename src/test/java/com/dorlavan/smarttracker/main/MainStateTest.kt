/*
 * Checks MainFeature's reducer, its view-model transformer and its actor directly, without the
 * phone. Effects are fed to the reducer by hand, and the resulting State is either asserted or
 * passed through MainViewModelTransformer. The actor gets interactors built by fake, and each fake
 * throws for any method the test did not plan for. So an unexpected call fails the test instead of
 * going unnoticed.
 */
package com.dorlavan.smarttracker.main

import androidx.core.content.ContextCompat

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus
import com.dorlavan.smarttracker.domain.model.Profile
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.dorlavan.smarttracker.presentation.interactor.SyncInteractor
import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.dorlavan.smarttracker.presentation.ui.MainFeature.Effect
import com.dorlavan.smarttracker.presentation.ui.MainFeature.State
import com.dorlavan.smarttracker.presentation.ui.MainViewModelTransformer
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import com.dorlavan.smarttracker.presentation.ui._base.NavigationState

import io.reactivex.Observable

import java.util.Date

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** MainFeature's rules: the drawer's navigation state and status bar, driver and bell count. */
class MainStateTest : RulesCase() {
    /**
     * The reducer is called as a function of the current State and an Effect, and it returns the
     * next State.
     */
    private val mReducer = MainFeature.ReducerImpl()

    @Test
    fun screensSetNavigationAndStatusBar() {
        // This is the fallback colour that is expected whenever a screen gives no status bar
        // colour of its own.
        val dark = ContextCompat.getColor(App.context, R.color.colorPrimaryDark)
        // The loop covers every NavigationState value, so a value added to the enum is tested
        // without changing this loop.
        for (navigation in NavigationState.values()) {
            val state = mReducer(State(), Effect.FragmentChanging(FragmentPreferences(navigation, 0x123456)))
            assertEquals(navigation, state.navigationState)
            assertEquals(0x123456, state.statusBarColor)
        }
        // A FragmentPreferences that carries only a navigation state must reset the status bar to
        // the dark primary colour.
        val unset = mReducer(State(navigationState = NavigationState.ORDERS), Effect.FragmentChanging(FragmentPreferences(NavigationState.HISTORY)))
        assertEquals(dark, unset.statusBarColor)
        // With null preferences, navigation becomes LOCKED, and a colour that was already set (1)
        // falls back to the dark primary colour.
        val none = mReducer(State(navigationState = NavigationState.ORDERS, statusBarColor = 1), Effect.FragmentChanging(null))
        assertEquals(NavigationState.LOCKED, none.navigationState)
        assertEquals(dark, none.statusBarColor)
    }

    @Test
    fun profileAndNotificationsFillDrawerAndBell() {
        val profile = Profile(1, "4510123456", "Иван", "Петров", "", "", 1, "9161234567")
        var state = mReducer(State(), Effect.SettingProfile(profile))
        assertTrue(state.isAuthorized)
        var model = MainViewModelTransformer()(state)
        // The drawer name is the surname, then a space, then the given name.
        assertEquals("Петров Иван", model.name)
        assertTrue(model.isNameVisible && model.isAvatarDefault)
        // One notification is passed for each NotificationStatus value, and the count comes out as
        // 1. So exactly one status counts as new.
        state = mReducer(state, Effect.SettingNotifications(NotificationStatus.values().map { notification(it.id, it) }.toMutableList()))
        assertEquals(1, state.newNotificationsCount)
        // Signing out with a null profile clears authorization and hides the name, and the default
        // avatar still shows even though an avatar string is present.
        state = mReducer(state.copy(avatarBase64 = "AAAA"), Effect.SettingProfile(null))
        model = MainViewModelTransformer()(state)
        assertFalse(state.isAuthorized || model.isNameVisible)
        assertTrue(model.isAvatarDefault)
    }

    @Test
    fun startRefreshesOnlyWhenAuthorizedAndSurvivesFailure() {
        // Records the name of each OrdersInteractor method that the actor calls, in call order.
        val calls = mutableListOf<String>()
        val orders = fake<OrdersInteractor> { name, _ ->
            calls += name
            // updateActual fails with an error, and any other method throws inside the fake.
            if (name == "updateActual") Observable.error<Any>(RuntimeException()) else error(name)
        }
        val actor = MainFeature.ActorImpl(fake<SyncInteractor> { n, _ -> error(n) }, fake<FirebaseNotificationsInteractor> { n, _ -> error(n) },
            orders, fake<NotificationsInteractor> { n, _ -> error(n) }, SchedulersProvider())
        // Start while unauthorized emits a single Effect.Nothing and calls no interactor method.
        assertEquals(listOf(Effect.Nothing), actor(State(), MainFeature.Wish.Start).toList().blockingGet())
        assertEquals(emptyList<String>(), calls)
        // Start while authorized calls updateActual once and swallows its failure: the stream
        // still completes with only Effect.Nothing.
        assertEquals(listOf(Effect.Nothing), actor(State(isAuthorized = true), MainFeature.Wish.Start).toList().blockingGet())
        assertEquals(listOf("updateActual"), calls)
    }

    /**
     * Only the id and the status vary here; the order id is fixed at 101, and the time is the
     * moment of the call.
     */
    private fun notification(id: Int, status: NotificationStatus) = Notification(id, "", Date(), status, 101, 0, 0)
}
