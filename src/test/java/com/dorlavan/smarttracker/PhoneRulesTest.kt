/*
 * Unit-tests the phone-code rules without running the app: PhoneUtil formatting, the registration
 * and restore view-model transformers, and the registration, restore and verify-phone features
 * driven by wishes. An inner Api class serves both the registration and restore interfaces. It
 * logs each call into mCalls and answers with success or with mAnswer's error, so each test sets
 * mAnswer before the wish it expects to fail. Before each test the Rx schedulers are replaced: io
 * and main work run at once on the caller's thread, while computation time moves only with mClock.
 * States and news can then be read right after each wish.
 */
package com.dorlavan.smarttracker

import com.dorlavan.smarttracker.common.PhoneUtil
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.RegistrationApi
import com.dorlavan.smarttracker.domain.api.RestoreApi
import com.dorlavan.smarttracker.domain.interactor.ReadSmsInteractorImpl
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor
import com.dorlavan.smarttracker.presentation.interactor.ReadSmsInteractor
import com.dorlavan.smarttracker.presentation.ui.registration.RegistrationFeature
import com.dorlavan.smarttracker.presentation.ui.registration.RegistrationViewModelTransformer
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreViewModelTransformer
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneViewModelTransformer
import com.riningan.util.Logger

import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the phone-code screens: phone formatting as the fields' mask "([000]) [000]-[00]-[00]"
 * shows it, and the registration, restore and verify-phone features' state rules, with the API
 * answering as the test says.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRulesTest {
    /**
     * Computation scheduler for the features' timers, which fire only when advanceTimeBy or
     * triggerActions moves it.
     */
    private val mClock = TestScheduler()
    /**
     * Two codes with the same +7 prefix that differ by id (1 and 5) and by their boolean, so the
     * tests can tell which code a call or a verification used.
     */
    private val mRu = PhoneCode(1, "Россия", "+7", true)
    private val mKz = PhoneCode(5, "Казахстан", "+7", false)
    /** What the next API call gives: null for success, else the error. */
    private var mAnswer: AppError? = null
    /**
     * Every API call in order, as the Api prefix followed by the call text, for example "restore
     * send 4510123456 1 9161234567".
     */
    private val mCalls = mutableListOf<String>()
    /**
     * Codes pushed here reach the verify feature through mReadSms.onSuccess.
     */
    private val mSms = PublishSubject.create<String>()

    /** Records each call, prefixed with [mName], and answers [mAnswer]. */
    private inner class Api(private val mName: String) : RegistrationApi, RestoreApi {
        // mAnswer is read at call time, so changing it affects only the calls made afterwards.
        private fun call(name: String): Observable<Unit> {
            mCalls += mName + name
            return mAnswer?.let { Observable.error<Unit>(it) } ?: Observable.just(Unit)
        }
        // Only send records its arguments; check records just the code, and the other two only
        // their name.
        override fun sendCode(passport: String, phoneCode: PhoneCode, phoneNumber: String) = call("send $passport ${phoneCode.id} $phoneNumber")
        override fun checkCode(passport: String, phoneCode: PhoneCode, phoneNumber: String, code: String) = call("check $code")
        override fun registration(passport: String, phoneCode: PhoneCode, phoneNumber: String, password: String) = call("registration")
        override fun restore(passport: String, phoneCode: PhoneCode, phoneNumber: String, password: String) = call("restore")
    }
    /**
     * Registration calls have no prefix and restore ones start with "restore ". The verify feature
     * gets both, and verifyPhoneRules shows that when it is started with true it sends through the
     * restore one.
     */
    private val mApi = Api("")
    private val mRestoreApi = Api("restore ")
    /**
     * Always lists mRu first and mKz second, so selectedPhoneCodeIndex is 0 for mRu and 1 for mKz.
     */
    private val mCodes = object : PhoneCodesInteractor {
        override fun get() = Observable.just(listOf(mRu, mKz))
    }
    /**
     * startRead and smsReceived do nothing, so codes reach the verify feature only through mSms.
     */
    private val mReadSms = object : ReadSmsInteractor {
        override fun startRead() {}
        override fun smsReceived(message: String) {}
        override fun onSuccess(): Observable<String> = mSms
    }

    /**
     * Because io and main-thread work run in place, each accept has finished before the next
     * assertion. Computation work waits on mClock.
     */
    @Before
    fun runAtOnce() {
        Logger.Config.setOnMessageListener { _, _ -> }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { mClock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Restores Rx's default schedulers so these hooks do not reach other test classes.
     */
    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Built on the same Api objects and mReadSms. The registration and restore features below take
     * it and read its verified state.
     */
    private fun verifyFeature() = VerifyPhoneFeature(mApi, mRestoreApi, mReadSms, SchedulersProvider())

    /**
     * The tests rely on a feature giving its current state at once to a new subscriber, so
     * blockingFirst returns that state without waiting.
     */
    private fun <S : Any> Observable<S>.now(): S = blockingFirst()

    @Test
    fun phoneFormatting() {
        // The mask takes at most ten digits. Extra digits are dropped, and a short number stops
        // right after its last digit with no trailing mask characters; an empty number leaves only
        // the prefix.
        assertEquals("(916) 123-45-67", PhoneUtil.getFormattedPhoneNumber("9161234567"))
        assertEquals("(916) 123-45-67", PhoneUtil.getFormattedPhoneNumber("(916) 123-45-6789"))
        assertEquals("(916) 1", PhoneUtil.getFormattedPhoneNumber("9161"))
        assertEquals("(916", PhoneUtil.getFormattedPhoneNumber("916"))
        assertEquals("9161234567", PhoneUtil.getClearedPhoneNumber("(916) 123-45-67"))
        assertEquals("+7 (916) 123-45-67", PhoneUtil.getFormattedPhone("+7", "9161234567"))
        assertEquals("+7", PhoneUtil.getFormattedPhone("+7", ""))
    }

    @Test
    fun registrationFormRules() {
        // A ready form has a passport, codes, a ten-digit number and the agreement ticked. With it
        // the send button is shown and enabled, and the start button is hidden.
        val ready = RegistrationFeature.State(passport = "4599000111", phoneCodes = listOf(mRu, mKz), phoneNumber = "9161234567",
            agreementChecked = true)
        val view = RegistrationViewModelTransformer()
        with(view(ready)) {
            assertEquals(listOf(true, true, false, 0, "(916) 123-45-67"),
                listOf(isCodeSendVisible, isCodeSendEnabled, isStartVisible, selectedPhoneCodeIndex, phoneNumber))
        }
        // Unticking the agreement or using a nine-digit number hides sending, and a send in
        // progress disables it.
        assertEquals(false, view(ready.copy(agreementChecked = false)).isCodeSendVisible)
        assertEquals(false, view(ready.copy(phoneNumber = "916123456")).isCodeSendVisible)
        assertEquals(false, view(ready.copy(codeSending = true)).isCodeSendEnabled)
        assertEquals(1, view(ready.copy(phoneCode = mKz)).selectedPhoneCodeIndex)
        // Once the phone is verified, sending and the phone field go away and the password and
        // start appear. Start is disabled with the default password, enabled with "12", and
        // disabled again without the agreement or while registration is starting.
        val verified = ready.copy(phoneVerified = true)
        with(view(verified)) {
            assertEquals(listOf(false, true, true, false, false),
                listOf(isCodeSendVisible, isStartVisible, isPasswordVisible, isPhoneEnabled, isStartEnabled))
        }
        assertEquals(true, view(verified.copy(password = "12")).isStartEnabled)
        assertEquals(false, view(verified.copy(password = "12", agreementChecked = false)).isStartEnabled)
        assertEquals(false, view(verified.copy(password = "12", registrationStarting = true)).isStartEnabled)
        // Error6 flags the passport field and Error7 flags the phone field.
        assertEquals(listOf(true, false), view(ready.copy(codeSendError6 = true)).let { listOf(it.isPassportErrorVisible, it.isPhoneErrorVisible) })
        assertEquals(listOf(false, true), view(ready.copy(codeSendError7 = true)).let { listOf(it.isPassportErrorVisible, it.isPhoneErrorVisible) })
    }

    /** Send-code errors by kind, and a verification that counts only for the number sent. */
    @Test
    fun registrationSendCodeAndVerification() {
        val verify = verifyFeature()
        val feature = RegistrationFeature(mApi, mCodes, SchedulersProvider(), verify)
        val news = mutableListOf<RegistrationFeature.News>()
        Observable.wrap(feature.news).subscribe { news += it }
        val states = Observable.wrap(feature)
        // The form uses mKz, so the send call carries code id 5.
        feature.accept(RegistrationFeature.Wish.ChangePassport("4599000111"))
        feature.accept(RegistrationFeature.Wish.ChangePhoneCode(mKz))
        feature.accept(RegistrationFeature.Wish.ChangePhoneNumber("7011234567"))

        // Error6 and Error7 each set their own flag and clear the other, Error14 sets both, and
        // none of the three produces news.
        mAnswer = AppError.Error6
        feature.accept(RegistrationFeature.Wish.SendCode)
        assertEquals(listOf(true, false, 0), states.now().let { listOf(it.codeSendError6, it.codeSending, news.size) })
        mAnswer = AppError.Error7
        feature.accept(RegistrationFeature.Wish.SendCode)
        assertEquals(listOf(false, true, 0), states.now().let { listOf(it.codeSendError6, it.codeSendError7, news.size) })
        mAnswer = AppError.Error14
        feature.accept(RegistrationFeature.Wish.SendCode)
        assertEquals(listOf(true, true, 0), states.now().let { listOf(it.codeSendError6, it.codeSendError7, news.size) })
        // Error8 is the first error sent as news. Error10 is treated as a sent code and gives
        // SendCodeSuccess with the form's passport, code and number.
        mAnswer = AppError.Error8
        feature.accept(RegistrationFeature.Wish.SendCode)
        assertEquals(AppError.Error8, (news.single() as RegistrationFeature.News.SendCodeError).error)
        mAnswer = AppError.Error10
        feature.accept(RegistrationFeature.Wish.SendCode)
        val sent = news.last() as RegistrationFeature.News.SendCodeSuccess
        assertEquals(listOf("4599000111", mKz, "7011234567"), listOf(sent.passport, sent.phoneCode, sent.phoneNumber))
        assertEquals("send 4599000111 5 7011234567", mCalls.last())

        mAnswer = null
        // A four-digit code is checked at once. A check made for mRu does not verify a form sent
        // with mKz, while the same number with mKz does, so only a matching phone code sets
        // phoneVerified.
        verify.accept(VerifyPhoneFeature.Wish.StartTimer(false, "4599000111", mRu, "7011234567"))
        verify.accept(VerifyPhoneFeature.Wish.ChangeCode("1234"))
        assertEquals(false, states.now().phoneVerified)
        verify.accept(VerifyPhoneFeature.Wish.StartTimer(false, "4599000111", mKz, "7011234567"))
        verify.accept(VerifyPhoneFeature.Wish.ChangeCode("1234"))
        assertEquals(true, states.now().phoneVerified)
        // With the phone verified, Registration calls the API and reports RegistrationSuccess.
        feature.accept(RegistrationFeature.Wish.Registration)
        assertEquals(listOf("registration", RegistrationFeature.News.RegistrationSuccess), listOf(mCalls.last(), news.last()))
    }

    @Test
    fun restoreRules() {
        // Uses mRestoreApi, so its calls carry the "restore " prefix.
        val feature = RestoreFeature(mRestoreApi, mCodes, SchedulersProvider(), verifyFeature())
        val news = mutableListOf<RestoreFeature.News>()
        Observable.wrap(feature.news).subscribe { news += it }
        val states = Observable.wrap(feature)
        feature.accept(RestoreFeature.Wish.ChangePassport("4510123456"))
        feature.accept(RestoreFeature.Wish.ChangePhoneNumber("9161234567"))
        // Sending before any phone code is chosen fails with ErrorApplication news.
        feature.accept(RestoreFeature.Wish.SendCode)
        assertEquals("no phone code", AppError.ErrorApplication::class, (news.single() as RestoreFeature.News.SendCodeError).error::class)
        // Loads the list from mCodes and picks mRu, whose id 1 then appears in the sent call.
        feature.accept(RestoreFeature.Wish.GetPhoneCodes)
        feature.accept(RestoreFeature.Wish.ChangePhoneCode(mRu))
        // Error7 only flags the phone field, so the single news item is still the earlier
        // ErrorApplication.
        mAnswer = AppError.Error7
        feature.accept(RestoreFeature.Wish.SendCode)
        assertEquals(listOf(true, 1), listOf(states.now().codeSendError7, news.size))
        mAnswer = null
        // A successful send clears the Error7 flag and sets codeSendSuccess.
        feature.accept(RestoreFeature.Wish.SendCode)
        assertEquals(listOf(false, true), states.now().let { listOf(it.codeSendError7, it.codeSendSuccess) })
        assertEquals("restore send 4510123456 1 9161234567", mCalls.last())
        assertEquals(RestoreFeature.News.SendCodeSuccess::class, news.last()::class)

        val view = RestoreViewModelTransformer()
        // Before verification, save is hidden and sending is shown, and mRu sits at index 0.
        with(view(states.now())) {
            assertEquals(listOf(false, true, 0), listOf(isSaveVisible, isCodeSendVisible, selectedPhoneCodeIndex))
        }
        // After verification with a one-character password, save is shown but disabled. "12"
        // enables it unless a restore is starting.
        val verified = states.now().copy(phoneVerified = true, password = "1")
        assertEquals(listOf(true, false, false), view(verified).let { listOf(it.isSaveVisible, it.isSaveEnabled, it.isCodeSendVisible) })
        assertEquals(true, view(verified.copy(password = "12")).isSaveEnabled)
        assertEquals(false, view(verified.copy(password = "12", restoreStarting = true)).isSaveEnabled)

        // A failed save comes out as SaveError news, and restoreStarting goes back to false.
        mAnswer = AppError.Error14
        feature.accept(RestoreFeature.Wish.Save)
        assertEquals(AppError.Error14, (news.last() as RestoreFeature.News.SaveError).error)
        assertEquals(false, states.now().restoreStarting)
    }

    /** The countdown, code checks by length and by error kind, resending, and SMS codes. */
    @Test
    fun verifyPhoneRules() {
        val feature = verifyFeature()
        val news = mutableListOf<VerifyPhoneFeature.News>()
        Observable.wrap(feature.news).subscribe { news += it }
        val states = Observable.wrap(feature).map(VerifyPhoneViewModelTransformer())
        // Started with true, sends go to the restore API. After 30 seconds on mClock the timer
        // shows 60, so it began at 90, and resending stays disabled while it runs.
        feature.accept(VerifyPhoneFeature.Wish.StartTimer(true, "4510123456", mRu, "9161234567"))
        mClock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertEquals(listOf(60L, true, false), states.now().let { listOf(it.repeatTimer, it.isRepeatTimerVisible, it.isRepeatEnabled) })
        // Paused and resumed at once (the dialog behind another window), it goes on from 60
        feature.accept(VerifyPhoneFeature.Wish.StopTimer)
        feature.accept(VerifyPhoneFeature.Wish.StartTimer(true, "4510123456", mRu, "9161234567"))
        // triggerActions runs only what is already due and does not move the clock.
        mClock.triggerActions()
        assertEquals(60L, states.now().repeatTimer)

        // A three-digit code makes no call.
        feature.accept(VerifyPhoneFeature.Wish.ChangeCode("123"))
        assertEquals(0, mCalls.size)
        mAnswer = AppError.Error12
        // Error12 shows its own code error while the countdown goes on, from 60 to 50 after 10
        // seconds.
        feature.accept(VerifyPhoneFeature.Wish.ChangeCode("1234"))
        mClock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertEquals(listOf(true, 50L), states.now().let { listOf(it.isCodeError12Visible, it.repeatTimer) })
        mAnswer = AppError.Error13
        // Error13 replaces the shown error with its own and ends the countdown at 0, which enables
        // resend, still without any news.
        feature.accept(VerifyPhoneFeature.Wish.ChangeCode("1235"))
        mClock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertEquals(listOf(false, true, 0L, true), states.now().let {
            listOf(it.isCodeError12Visible, it.isCodeError13Visible, it.repeatTimer, it.isRepeatEnabled) })
        assertEquals(0, news.size)

        mAnswer = AppError.Error10
        // Error10 on a resend counts as sent: the call goes to restore send, and the timer
        // restarts at 90, reading 89 a second later with resend disabled.
        feature.accept(VerifyPhoneFeature.Wish.SendCode)
        mClock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(listOf("restore send 4510123456 1 9161234567", 89L, false), listOf(mCalls.last(), states.now().repeatTimer, states.now().isRepeatEnabled))
        mAnswer = AppError.Error9
        // Error9 on a resend and Error16 on a check are not form errors but news items,
        // CodeSendError and VerifyError.
        feature.accept(VerifyPhoneFeature.Wish.SendCode)
        assertEquals(AppError.Error9, (news.single() as VerifyPhoneFeature.News.CodeSendError).error)
        mAnswer = AppError.Error16
        feature.accept(VerifyPhoneFeature.Wish.ChangeCode("1236"))
        assertEquals(AppError.Error16, (news.last() as VerifyPhoneFeature.News.VerifyError).error)

        mAnswer = null
        // An SMS code fills the field and is checked like a typed one. On success the field is
        // locked, resend is hidden and VerifySuccess is sent.
        mSms.onNext("4321")
        assertEquals("check 4321", mCalls.last())
        assertEquals(listOf("4321", true, false, false), states.now().let { listOf(it.code, it.isCodeVerified, it.isCodeEnabled, it.isRepeatVisible) })
        assertEquals(VerifyPhoneFeature.News.VerifySuccess::class, news.last()::class)
    }

    /** The SMS receiver's rule: only the code of the app's SMS text reaches the verify dialog. */
    @Test
    fun smsCodeParsing() {
        // Built on the Robolectric application; each code it accepts appears on onSuccess as
        // smsReceived is called.
        val interactor = ReadSmsInteractorImpl(org.robolectric.RuntimeEnvironment.getApplication())
        val codes = interactor.onSuccess().test()
        // Only the first message yields a code: the second lacks the "<#>" start and the text
        // after the code, and the third's code contains a letter.
        interactor.smsReceived("<#> Код подтверждения: 0427 FA+9qCX9VSu")
        interactor.smsReceived("Код подтверждения: 1111")
        interactor.smsReceived("<#> Код подтверждения: 12a4")
        codes.assertValues("0427")
    }
}
