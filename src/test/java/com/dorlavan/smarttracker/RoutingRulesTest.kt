/*
 * Checks the splash and sign-in decisions without the UI, calling each feature's news publisher,
 * reducer and view-model transformer directly under Robolectric. Splash news maps a session
 * check's three flags, or a missing session, to one route. The sign-in reducer's state, read
 * through the transformer, decides which fields are enabled and whether the inline error shows.
 * The sign-in publisher turns effects into navigation or error news.
 */
package com.dorlavan.smarttracker

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationFeature
import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationViewModelTransformer
import com.dorlavan.smarttracker.presentation.ui.splash.SplashFeature
import com.dorlavan.smarttracker.presentation.ui.splash.SplashUIEvent
import com.dorlavan.smarttracker.presentation.ui.splash.SplashUIEventTransformer
import com.riningan.util.Logger

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The routing rules that the splash and sign-in features decide: where a session's flags lead,
 * and how the sign-in form follows a login's outcome.
 */
@RunWith(RobolectricTestRunner::class)
class RoutingRulesTest {
    @Before
    fun quietLog() {
        // The log goes to Crashlytics, which the phone alone sets up.
        Logger.Config.setOnMessageListener { _, _ -> }
    }

    @Test
    fun splashRoutesBySessionFlags() {
        val publish = SplashFeature.NewsPublisherImpl()
        // The wish and empty state are fixed, so only the effect decides the news.
        fun news(effect: SplashFeature.Effect) = publish(SplashFeature.Wish.Start, effect, SplashFeature.State())
        fun route(authorized: Boolean, tutorial: Boolean, info: Boolean) =
            news(SplashFeature.Effect.CheckResulting(authorized, tutorial, info))
        // Traced: (true, true, false) gives AuthorizedOther and (true, false, true) gives
        // AuthorizedFirst; for a missing authorization, (false, false, true) gives
        // NotAuthorizedOther and (false, true, false) gives NotAuthorizedFirst.
        assertEquals(SplashFeature.News.AuthorizedOther, route(true, true, false))
        assertEquals(SplashFeature.News.AuthorizedFirst, route(true, false, true))
        assertEquals(SplashFeature.News.NotAuthorizedOther, route(false, false, true))
        assertEquals(SplashFeature.News.NotAuthorizedFirst, route(false, true, false))
        // A NotAuthorized effect routes to logout, while Checking, still in progress, publishes
        // nothing.
        assertEquals(SplashFeature.News.Logout, news(SplashFeature.Effect.NotAuthorized))
        assertNull(news(SplashFeature.Effect.Checking))
        // Only the first resume checks; coming back from a permission or settings screen does not.
        val wish = SplashUIEventTransformer()
        assertEquals(SplashFeature.Wish.Start, wish(SplashUIEvent.OnResume(true)))
        assertEquals(SplashFeature.Wish.Resume, wish(SplashUIEvent.OnResume(false)))
    }

    @Test
    fun signInFormFollowsLoginOutcome() {
        val reduce = AuthorizationFeature.ReducerImpl()
        val view = AuthorizationViewModelTransformer()
        // Starting a login locks the button and hides any inline error.
        var state = reduce(AuthorizationFeature.State(), AuthorizationFeature.Effect.LoginStarting("4510123456", "1"))
        assertEquals(listOf(false, false), view(state).let { listOf(it.isLoginEnabled, it.isErrorVisible) })
        // A wrong password (Error4) frees the button and shows the inline error.
        state = reduce(state, AuthorizationFeature.Effect.LoginResultingError4)
        assertEquals(listOf(true, true), view(state).let { listOf(it.isLoginEnabled, it.isErrorVisible) })
        // A new attempt hides the previous inline error again.
        state = reduce(state, AuthorizationFeature.Effect.LoginStarting("4510123456", "2"))
        assertEquals(listOf(false, false), view(state).let { listOf(it.isLoginEnabled, it.isErrorVisible) })
        // The form stays locked while the permission dialog and the start of the session run.
        state = reduce(state, AuthorizationFeature.Effect.PermissionsInform)
        assertEquals(false, view(state).isPasswordEnabled)
        // Any other failure frees the form without the inline error, and the last typed password
        // ("2") stays in the field.
        state = reduce(state, AuthorizationFeature.Effect.LoginResultingFail(AppError.ErrorNoInternet))
        assertEquals(listOf(true, false), view(state).let { listOf(it.isPassportEnabled, it.isErrorVisible) })
        assertEquals("2", view(state).password)
    }

    @Test
    fun signInNewsRoutesByTutorial() {
        val publish = AuthorizationFeature.NewsPublisherImpl()
        fun news(effect: AuthorizationFeature.Effect) =
            publish(AuthorizationFeature.Wish.RequestPermissions(true), effect, AuthorizationFeature.State())
        // The tutorial route gives Authorized(true), the orders route Authorized(false).
        assertEquals(AuthorizationFeature.News.Authorized(true), news(AuthorizationFeature.Effect.TutorialOpening))
        assertEquals(AuthorizationFeature.News.Authorized(false), news(AuthorizationFeature.Effect.OrdersOpening))
        assertEquals(AuthorizationFeature.News.Inform, news(AuthorizationFeature.Effect.PermissionsInform))
        // A wrong password publishes no news, since the form shows it from state.
        assertNull(news(AuthorizationFeature.Effect.LoginResultingError4))
        val error = AppError.ErrorServer(500)
        // Other failures become News.Error carrying the same AppError, compared by equality.
        assertEquals(AuthorizationFeature.News.Error(error), news(AuthorizationFeature.Effect.LoginResultingFail(error)))
    }
}
