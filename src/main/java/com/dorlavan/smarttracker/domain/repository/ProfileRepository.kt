/*
 * Declares session and profile operations as Singles: authorization and tutorial or info
 * completion flags, login by passport and password, and reading the profile remotely or locally.
 * It also covers editing the profile and its avatar, and logout. Every call that edits the profile
 * yields the resulting Profile.
 */
package com.dorlavan.smarttracker.domain.repository

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.model.Profile
import io.reactivex.Single

interface ProfileRepository {
    fun isAuthorized(): Single<Boolean>
    fun isTutorialFinished(): Single<Boolean>
    fun setTutorialFinished(): Single<Unit>
    fun isInfoFinished(): Single<Boolean>
    fun setInfoFinished(): Single<Unit>
    fun login(
        passport: String,
        password: String
    ): Single<Profile>

    fun getRemoteProfile(): Single<Profile>
    fun getLocalProfile(): Single<Profile>
    fun changeProfile(
        passport: String,
        name: String,
        surname: String,
        secondName: String,
        phoneCode: PhoneCode,
        phoneNumber: String
    ): Single<Profile>

    /**
     * The avatar is passed as an image already encoded as a Base64 string.
     */
    fun setAvatar(bitmapBase64: String): Single<Profile>
    fun removeAvatar(): Single<Profile>
    fun logout(ignoreErrors: Boolean): Single<Unit>
}
