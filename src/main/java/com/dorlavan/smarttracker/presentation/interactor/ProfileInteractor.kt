/*
 * Declares profile and session calls: login by passport and password, logout with an ignoreErrors
 * flag, profile and password edits, and tutorial and info completion flags.
 */
package com.dorlavan.smarttracker.presentation.interactor

import com.dorlavan.smarttracker.common.Container
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.model.Profile

import io.reactivex.Observable

interface ProfileInteractor {
    fun login(passport: String, password: String): Observable<Unit>
    fun logout(ignoreErrors: Boolean): Observable<Unit>
    fun updateProfile(): Observable<Unit>
    /**
     * Profile reads come wrapped in a Container rather than as a bare Profile.
     */
    fun changed(): Observable<Container<Profile>>
    /**
     * The avatar arrives as a String, not a Bitmap.
     */
    fun setAvatar(bitmapBase64: String): Observable<Unit>
    fun removeAvatar(): Observable<Unit>
    /**
     * The phone is given as a PhoneCode plus a separate number string.
     */
    fun change(
        passport: String,
        name: String,
        surname: String,
        secondName: String,
        phoneCode: PhoneCode,
        phoneNumber: String
    ): Observable<Unit>

    fun getProfile(): Observable<Container<Profile>>
    fun changePassword(oldPassword: String, newPassword: String): Observable<Unit>
    /**
     * Each flag is read as a Boolean and set by a call that takes no arguments.
     */
    fun isTutorialFinished(): Observable<Boolean>
    fun setTutorialFinished(): Observable<Unit>
    fun isInfoFinished(): Observable<Boolean>
    fun setInfoFinished(): Observable<Unit>
}
