/*
 * Implements three registration calls against the network Api: sending a phone code, verifying it,
 * and registering. Each builds a request from the passport, phone code id and number, converts the
 * Api result to an Observable and maps errors through AppError.getError.
 */
package com.dorlavan.smarttracker.data.api

import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.RegistrationRequest
import com.dorlavan.smarttracker.data.network.model.SendPhoneCodeRequest
import com.dorlavan.smarttracker.data.network.model.VerifyPhoneCodeRequest
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.api.RegistrationApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import io.reactivex.Observable

class RegistrationApiImpl(private val mApi: Api) : RegistrationApi {

    /**
     * The empty map lambda turns whatever the Api emits into Unit, so callers learn only success
     * or failure.
     */
    override fun sendCode(passport: String, phoneCode: PhoneCode, phoneNumber: String): Observable<Unit> = mApi.sendPhoneCode(
            SendPhoneCodeRequest(passport, phoneCode.id, phoneNumber)
    ).toObservable()
            .map { }
            .onErrorResumeNext { t: Throwable -> Observable.error(AppError.getError(t)) }

    /**
     * The entered code is the only field added to what sendCode sends.
     */
    override fun checkCode(passport: String, phoneCode: PhoneCode, phoneNumber: String, code: String): Observable<Unit> =
            mApi.verifyPhoneCode(
                    VerifyPhoneCodeRequest(passport, phoneCode.id, phoneNumber, code)
            ).toObservable()
                    .map { }
                    .onErrorResumeNext { t: Throwable -> Observable.error(AppError.getError(t)) }

    /**
     * RegistrationRequest takes the phone number before the code id, unlike the two phone-code
     * requests.
     */
    override fun registration(passport: String, phoneCode: PhoneCode, phoneNumber: String, password: String): Observable<Unit> = mApi.registration(
            RegistrationRequest(passport, phoneNumber, phoneCode.id, password)
    ).toObservable()
            .map { }
            .onErrorResumeNext { t: Throwable -> Observable.error(AppError.getError(t)) }
}
