/*
 * Checks the edit-profile and change-password features directly, without a phone: reducers,
 * actors, the view-model transformer and news publishers are called by hand on states built here.
 * A shared loaded state comes from reducing a profile-load success into an empty State, and most
 * cases derive variants from it by copy or by further reducer calls. Actors get proxies from fake,
 * which fail the test on any call other than the one named, so a matching list of effects also
 * shows that no other request went out. Effects are compared by class simple name, so their
 * payloads are not checked.
 */
package com.dorlavan.smarttracker

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.RegistrationApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.model.Profile
import com.dorlavan.smarttracker.main.RulesCase
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature.Effect
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature.State
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature.Wish
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileViewModelTransformer
import com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password.ChangePasswordFeature

import io.reactivex.Observable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that editing the profile and changing the password rest on: the edit-profile and change-password features. */
class ProfileRulesTest : RulesCase() {
    /**
     * Its id 1 equals the profile's phone code id, so a profile load resolves to this code.
     */
    private val ru = PhoneCode(1, "Россия", "+7", true)
    /**
     * Id 2 and prefix +994 match nothing in the profile; it stands at index 1 of the code list
     * passed to the load.
     */
    private val az = PhoneCode(2, "Азербайджан", "+994", false)
    /**
     * The phone code id 1 and the phone 9161234567 are the pair that the phone-edit and verify
     * cases compare against.
     */
    private val profile = Profile(1, "4510123456", "Иван", "Петров", "Сергеевич", "", 1, "9161234567")
    private val reducer = EditProfileFeature.ReducerImpl()
    /**
     * JUnit makes a new test instance for each test, so this load is reduced once per test, on
     * first use. The result is phoneVerified true and phoneCode ru.
     */
    private val loaded by lazy { reducer(State(), Effect.ProfileGetResultingSuccess(profile, listOf(ru, az))) }

    @Test
    fun phoneEditsDropVerificationOnlyWhenTheyChangeThePhone() {
        assertTrue(loaded.phoneVerified)
        assertEquals(ru, loaded.phoneCode)
        // A code that differs from ru only in its country name keeps the phone verified, while
        // switching to az drops it.
        assertTrue(reducer(loaded, Effect.PhoneCodeChanging(ru.copy(country = "RU"))).phoneVerified)
        assertFalse(reducer(loaded, Effect.PhoneCodeChanging(az)).phoneVerified)
        // Without a loaded profile, picking even ru drops verification, since there is no stored
        // phone to match.
        assertFalse(reducer(State(phoneVerified = true), Effect.PhoneCodeChanging(ru)).phoneVerified)
        // Retyping the stored number keeps verification; any other number clears it.
        assertTrue(reducer(loaded, Effect.PhoneChanging("9161234567")).phoneVerified)
        assertFalse(reducer(loaded, Effect.PhoneChanging("9161112233")).phoneVerified)
    }

    @Test
    fun profileLoadResolvesTheCodeByIdAndAFailedReloadKeepsIt() {
        // An id that appears in no code in the list (9) leaves phoneCode null rather than picking
        // one.
        assertNull(reducer(State(), Effect.ProfileGetResultingSuccess(profile.copy(phoneCodeId = 9), listOf(ru, az))).phoneCode)
        // A failed reload after a success keeps the earlier success flag and clears the loading
        // flag.
        val failed = reducer(reducer(loaded, Effect.ProfileGetting), Effect.ProfileGetResultingFail(AppError.Error1))
        assertTrue(failed.profileGetSuccess)
        assertFalse(failed.profileGetting)
    }

    @Test
    fun onlyAStartedSaveClearsTheSaveErrors() {
        // Save errors accumulate: the second does not clear the first.
        val error14 = reducer(reducer(loaded, Effect.SaveResultingErrorPhoneNotVerified), Effect.SaveResultingError14)
        assertTrue(error14.saveErrorPhoneNotVerified && error14.saveError14)
        // The phone-not-verified save error also clears phoneVerified.
        assertFalse(error14.phoneVerified)
        val saving = reducer(error14, Effect.Saving)
        assertTrue(saving.saving)
        // Only the Saving effect clears the three save-error flags together.
        assertFalse(saving.saveErrorPhoneNotVerified || saving.saveError14 || saving.saveError15)
    }

    @Test
    fun saveAndVerificationAreCheckedBeforeAnyRequest() {
        // No fake names a method, so any call to an API or interactor throws AssertionError. A
        // clean effect list therefore proves that the checks run before any request.
        val actor = EditProfileFeature.ActorImpl(fake(), fake(), fake(), SchedulersProvider())
        assertEquals(listOf("SaveResultingErrorPhoneNotVerified"), effects(actor(loaded.copy(phoneVerified = false), Wish.Save)))
        // A missing phone code fails the save as a plain failure, not as the unverified-phone
        // error.
        assertEquals(listOf("SaveResultingFail"), effects(actor(loaded.copy(phoneCode = null), Wish.Save)))
        // Verifying the same code and number as the loaded profile yields PhoneVerifying, while a
        // different number yields NotVerifying.
        assertEquals(listOf("PhoneVerifying"), effects(actor(loaded, Wish.PhoneVerified(ru, "9161234567"))))
        assertEquals(listOf("NotVerifying"), effects(actor(loaded, Wish.PhoneVerified(ru, "9161112233"))))
    }

    @Test
    fun codeSendingTakesError10AsSentAndKeepsError7InState() {
        fun send(error: AppError): List<String> {
            // Only sendCode answers, and it answers with the given error, so each case traces one
            // error's mapping.
            val api = fake<RegistrationApi>("sendCode") { Observable.error<Unit>(error) }
            return effects(EditProfileFeature.ActorImpl(api, fake(), fake(), SchedulersProvider())(loaded, Wish.VerifyPhone))
        }
        // Error10 counts as a sent code, Error7 gets its own effect, and any other error, such as
        // Error8, is a plain failure.
        assertEquals(listOf("PhoneCodeSending", "PhoneCodeSendResultingSuccess"), send(AppError.Error10))
        assertEquals(listOf("PhoneCodeSending", "PhoneCodeSendResultingError7"), send(AppError.Error7))
        assertEquals(listOf("PhoneCodeSending", "PhoneCodeSendResultingFail"), send(AppError.Error8))
        assertTrue(reducer(loaded, Effect.PhoneCodeSendResultingError7).phoneCodeSendError7)
        // The Error7 flag lives in state until the next PhoneCodeSending clears it.
        assertFalse(reducer(reducer(loaded, Effect.PhoneCodeSendResultingError7), Effect.PhoneCodeSending).phoneCodeSendError7)
    }

    @Test
    fun viewModelSelectsTheCodeInStateElseTheDefault() {
        val transformer = EditProfileViewModelTransformer()
        // Az stands at index 1 of the loaded list (ru, az), so index 1 is selected.
        assertEquals(1, transformer(loaded.copy(phoneCode = az)).selectedPhoneCodeIndex)
        // A code found nowhere in the list gives -1, while a null code gives the default index 0.
        assertEquals(-1, transformer(loaded.copy(phoneCode = az.copy(id = 9))).selectedPhoneCodeIndex)
        assertEquals(0, transformer(loaded.copy(phoneCode = null)).selectedPhoneCodeIndex)
        // An empty State, with nothing loaded, keeps save disabled.
        assertFalse(transformer(State()).isSaveEnabled)
        assertTrue(transformer(loaded.copy(phoneVerified = false)).isPhoneMenuVisible)
        // While a code is being sent, the phone menu is disabled.
        assertFalse(transformer(loaded.copy(phoneCodeSending = true)).isPhoneMenuEnabled)
    }

    @Test
    fun wrongPasswordStaysInStateAndOtherFailuresBecomeNews() {
        fun change(error: AppError): List<ChangePasswordFeature.Effect> {
            // Only changePassword answers, with the given error; blockingGet then waits until the
            // effect stream completes.
            val interactor = fake<ProfileInteractor>("changePassword") { Observable.error<Unit>(error) }
            return ChangePasswordFeature.ActorImpl(interactor, SchedulersProvider())(ChangePasswordFeature.State(),
                ChangePasswordFeature.Wish.Save("111111", "777777")).toList().blockingGet()
        }
        val wrong = change(AppError.Error4)
        val failed = change(AppError.Error15)
        // Error4, the wrong current password, has its own effect, while Error15 becomes the plain
        // failure.
        assertEquals(listOf("Changing", "ChangeResultingError4"), wrong.map { it.javaClass.simpleName })
        assertEquals(listOf("Changing", "ChangeResultingFail"), failed.map { it.javaClass.simpleName })

        val reducer = ChangePasswordFeature.ReducerImpl()
        val news = ChangePasswordFeature.NewsPublisherImpl()
        val save = ChangePasswordFeature.Wish.Save("111111", "777777")
        // Folding the effects in emission order replays what the feature would hold after the
        // failed change.
        val afterWrong = wrong.fold(ChangePasswordFeature.State(), reducer::invoke)
        assertTrue(afterWrong.changeResultingError4 && !afterWrong.changing)
        // Changing, the first effect of a new attempt, clears the wrong-password flag.
        assertFalse(reducer(afterWrong, wrong[0]).changeResultingError4)
        // The wrong password is shown from state, so it publishes no news; other failures become
        // News.Error.
        assertNull(news(save, wrong[1], afterWrong))
        assertTrue(news(save, failed[1], afterWrong) is ChangePasswordFeature.News.Error)
    }

    /**
     * Collects the whole stream, blocking, and keeps only the class names, so effects that carry
     * data compare without their payload.
     */
    private fun effects(effects: Observable<out Effect>): List<String> =
        effects.toList().blockingGet().map { it.javaClass.simpleName }
}
