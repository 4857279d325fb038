/*
 * Declares three reactive registration operations, each keyed by passport, phone code and phone
 * number: sending a code, checking a given code, and registering with a password.
 */
package com.dorlavan.smarttracker.domain.api

import com.dorlavan.smarttracker.domain.model.PhoneCode
import io.reactivex.Observable

interface RegistrationApi {
    fun sendCode(passport: String, phoneCode: PhoneCode, phoneNumber: String): Observable<Unit>
    fun checkCode(passport: String, phoneCode: PhoneCode, phoneNumber: String, code: String): Observable<Unit>
    fun registration(passport: String, phoneCode: PhoneCode, phoneNumber: String, password: String): Observable<Unit>
}
