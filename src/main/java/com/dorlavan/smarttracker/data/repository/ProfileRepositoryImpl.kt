/*
 * Keeps the signed-in user's profile and onboarding flags in a private SharedPreferences file
 * named PROFILE, and keeps that copy in step with the remote Api. Login, logout, avatar changes
 * and profile edits call the server, turn the reply into a Profile and store it through setLocal,
 * so the local copy follows the last successful reply. Failures pass through AppError.getError
 * before reaching subscribers. Flag reads are wrapped with Single.just, while flag writes use
 * fromCallable and so run only when subscribed.
 */
package com.dorlavan.smarttracker.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.LoginRequest
import com.dorlavan.smarttracker.data.network.model.LogoutResponse
import com.dorlavan.smarttracker.data.network.model.UserPhotoRequest
import com.dorlavan.smarttracker.data.network.model.UserRequest
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.model.Profile
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences
import com.dorlavan.smarttracker.domain.repository.ProfileRepository
import io.reactivex.Single
import java.util.Locale

class ProfileRepositoryImpl(
    private val mApi: Api,
    private val mContext: Context,
    private val mLocalPreferences: LocalPreferences,
) : ProfileRepository {
    /**
     * Keys in the PROFILE preferences file; renaming any of them leaves data already stored under
     * the old key unreadable.
     */
    companion object {
        const val PREFERENCES = "PROFILE"
        const val ID = "ID"
        const val LOGIN = "LOGIN"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val PHONE_CODE = "PHONE_CODE"
        const val NAME = "NAME"
        const val SURNAME = "SURNAME"
        const val SECOND_NAME = "SECOND_NAME"
        const val AVATAR = "AVATAR"
        const val IS_AUTHORIZED = "IS_AUTHORIZED"
        const val IS_TUTORIAL_FINISHED = "IS_TUTORIAL_FINISHED"
        const val IS_INFO_FINISHED = "IS_INFO_FINISHED"
        const val AUTHORIZED_COUNT = "AUTHORIZED_COUNT"
    }

    /**
     * Single.just reads the flag when this method is called, not when the Single is subscribed, so
     * a Single kept for later holds the value from its creation.
     */
    override fun isAuthorized(): Single<Boolean> =
        Single.just(getSharedPreferences().getBoolean(IS_AUTHORIZED, false))

    override fun isTutorialFinished(): Single<Boolean> =
        Single.just(getSharedPreferences().getBoolean(IS_TUTORIAL_FINISHED, false))

    /**
     * fromCallable delays the write until subscription; if nobody subscribes, nothing is stored.
     */
    override fun setTutorialFinished(): Single<Unit> = Single.fromCallable {
        getSharedPreferences().edit().putBoolean(IS_TUTORIAL_FINISHED, true).apply()
    }

    override fun isInfoFinished(): Single<Boolean> =
        Single.just(getSharedPreferences().getBoolean(IS_INFO_FINISHED, false))

    override fun setInfoFinished(): Single<Unit> = Single.fromCallable {
        getSharedPreferences().edit().putBoolean(IS_INFO_FINISHED, true).apply()
    }

    override fun login(passport: String, password: String): Single<Profile> =
        mApi.login(LoginRequest(passport, password))
            .map {
                // The count is read before it is raised, so the first successful login (count 0)
                // stores IS_TUTORIAL_FINISHED false and shows the tutorial, while any later login
                // (count 1 or more) stores true.
                val count = getSharedPreferences().getInt(AUTHORIZED_COUNT, 0)
                getSharedPreferences().edit().putBoolean(IS_AUTHORIZED, true)
                    .putInt(AUTHORIZED_COUNT, count + 1)
                    .putBoolean(IS_TUTORIAL_FINISHED, count != 0).apply()
                // The token is saved before the Profile is built; doOnSuccess below then writes
                // the profile fields, and none of this runs if the login call fails.
                mLocalPreferences.token = it.token
                Profile(
                    id = it.account.id,
                    passport = it.account.login,
                    name = it.account.name.orEmpty(),
                    surname = it.account.surname.orEmpty(),
                    secondName = it.account.second_name.orEmpty(),
                    avatar = it.account.avatar.orEmpty(),
                    phoneCodeId = it.account.phone_code,
                    phoneNumber = it.account.phone,
                )
            }.doOnSuccess { setLocal(it) }.onErrorResumeNext { Single.error(AppError.getError(it)) }

    override fun logout(ignoreErrors: Boolean): Single<Unit> = mApi.logout()
        .onErrorResumeNext {
            // With ignoreErrors, any failure counts as a completed logout; otherwise only a 401 is
            // swallowed, and any other error skips the clearing below so local state stays as it
            // was.
            if (ignoreErrors) {
                Single.just(LogoutResponse(0))
            } else {
                val error = AppError.getError(it)
                if (error is AppError.Error401) Single.just(LogoutResponse(0))
                else Single.error(error)
            }
        }.map {
            // Clears the token and both flags, then a blank Profile goes through setLocal to wipe
            // the stored fields; the final empty map turns the result into Unit.
            mLocalPreferences.token = ""
            getSharedPreferences().edit().putBoolean(IS_AUTHORIZED, false)
                .putBoolean(IS_TUTORIAL_FINISHED, false).apply()
            Profile(
                id = 0,
                passport = "",
                name = "",
                surname = "",
                secondName = "",
                avatar = "",
                phoneCodeId = 0,
                phoneNumber = ""
            )
        }.doOnSuccess { setLocal(it) }.map {}

    /**
     * Fetches from the server and caches the result, so getLocalProfile returns it afterwards.
     */
    override fun getRemoteProfile(): Single<Profile> = getRemote().doOnSuccess { setLocal(it) }
        .onErrorResumeNext { Single.error(AppError.getError(it)) }

    /**
     * With nothing stored, this yields id 0, phone code 0 and empty strings; the !! depends on the
     * "" defaults being returned for missing keys.
     */
    override fun getLocalProfile(): Single<Profile> = Single.fromCallable {
        val preferences = getSharedPreferences()
        Profile(
            id = preferences.getInt(ID, 0),
            passport = preferences.getString(LOGIN, "")!!,
            name = preferences.getString(NAME, "")!!,
            surname = preferences.getString(SURNAME, "")!!,
            secondName = preferences.getString(SECOND_NAME, "")!!,
            avatar = preferences.getString(AVATAR, "")!!,
            phoneCodeId = preferences.getInt(PHONE_CODE, 0),
            phoneNumber = preferences.getString(PHONE_NUMBER, "")!!,
        )
    }

    /**
     * The avatar is cleared locally as soon as the photo call succeeds, then the fresh server
     * profile overwrites every field; if that fetch fails, the cleared avatar stays while the
     * error is still reported.
     */
    override fun removeAvatar(): Single<Profile> = mApi.userPhoto()
        .doOnSuccess { getSharedPreferences().edit().putString(AVATAR, "").apply() }
        .flatMap { getRemote() }.doOnSuccess { setLocal(it) }
        .onErrorResumeNext { Single.error(AppError.getError(it)) }

    /**
     * Stores the sent base64 string as the avatar before re-fetching, with the same ordering as
     * removeAvatar.
     */
    override fun setAvatar(bitmapBase64: String): Single<Profile> =
        mApi.userPhoto(UserPhotoRequest(bitmapBase64))
            .doOnSuccess { getSharedPreferences().edit().putString(AVATAR, bitmapBase64).apply() }
            .flatMap { getRemote() }.doOnSuccess { setLocal(it) }
            .onErrorResumeNext { Single.error(AppError.getError(it)) }

    override fun changeProfile(
        passport: String,
        name: String,
        surname: String,
        secondName: String,
        phoneCode: PhoneCode,
        phoneNumber: String,
    ): Single<Profile> = getLocalProfile().flatMap {
        // The cached profile supplies the id and the current avatar, and an empty avatar is sent
        // as null.
        mApi.user(
            UserRequest(
                it.id,
                passport,
                name,
                surname,
                secondName,
                it.avatar.ifEmpty { null },
                phoneCode.clearedPhoneCode,
                phoneNumber,
                null,
                null,
                // Device info is only sent when the login changes
                if (passport == it.passport) {
                    null
                } else {
                    // Carries the device name and the SDK level as a string.
                    UserRequest.Payload(
                        getDeviceName(),
                        Build.VERSION.SDK_INT.toString(),
                        "android_id"
                    )
                }
            )
        )
    }.flatMap { getRemote() }.doOnSuccess { setLocal(it) }
        .onErrorResumeNext { Single.error(AppError.getError(it)) }


    /**
     * Shared by every call that re-reads the server; null name parts and avatar become empty
     * strings so the stored values are never null.
     */
    private fun getRemote(): Single<Profile> = mApi.user().map {
        Profile(
            id = it.id,
            passport = it.login,
            name = it.name.orEmpty(),
            surname = it.surname.orEmpty(),
            secondName = it.second_name.orEmpty(),
            avatar = it.avatar.orEmpty(),
            phoneCodeId = it.phone_code,
            phoneNumber = it.phone
        )
    }

    /**
     * Writes all eight profile fields in one apply: memory changes at once, and the disk write
     * happens in the background.
     */
    private fun setLocal(profile: Profile) {
        getSharedPreferences().edit().putInt(ID, profile.id).putString(LOGIN, profile.passport)
            .putString(PHONE_NUMBER, profile.phoneNumber).putInt(PHONE_CODE, profile.phoneCodeId)
            .putString(NAME, profile.name).putString(SURNAME, profile.surname)
            .putString(SECOND_NAME, profile.secondName).putString(AVATAR, profile.avatar).apply()
    }

    private fun getSharedPreferences(): SharedPreferences =
        mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * For manufacturer "maker" and model "maker X1", the model already starts with the maker, so
     * the result is "Maker X1"; for model "Z9" it becomes "Maker Z9".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    /**
     * Private extension that upper-cases only the first character and leaves the rest as it is:
     * "x1" becomes "X1" and "" stays "".
     */
    private fun String.capitalize(): String {
        return if (isEmpty()) {
            ""
        } else {
            if (first().isUpperCase()) {
                this
            } else {
                val firstChar = first().uppercaseChar()
                firstChar + substring(1)
            }
        }
    }
}
