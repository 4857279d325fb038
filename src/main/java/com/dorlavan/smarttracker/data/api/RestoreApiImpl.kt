/*
 * Adapts the network Api to the domain RestoreApi for restoring an account: send a code to a
 * phone, verify the code, then set a new password. Each method builds a request, turns the call
 * into an Observable, drops the response body and passes any failure through AppError.getError.
 * Callers therefore see either completion or the error AppError.getError produces. Nothing here
 * enforces the order of the three calls.
 */
package com.dorlavan.smarttracker.data.api

import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.RestoreRequest
import com.dorlavan.smarttracker.data.network.model.SendRestoringPhoneCodeRequest
import com.dorlavan.smarttracker.data.network.model.VerifyPhoneCodeRequest
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.api.RestoreApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import io.reactivex.Observable

internal class RestoreApiImpl(private val mApi: Api) : RestoreApi {

    /**
     * The empty map lambda turns each response into Unit, so subscribers get only a success
     * signal.
     */
    override fun sendCode(
        passport: String, phoneCode: PhoneCode, phoneNumber: String
    ): Observable<Unit> =
        mApi.sendRestoringPhoneCode(
            SendRestoringPhoneCodeRequest(passport, phoneCode.id, phoneNumber)
        )
            .toObservable()
            .map { }
            .onErrorResumeNext { error: Throwable -> Observable.error(AppError.getError(error)) }

    override fun checkCode(
        passport: String, phoneCode: PhoneCode, phoneNumber: String, code: String
    ): Observable<Unit> =
        mApi.verifyPhoneCode(
            VerifyPhoneCodeRequest(passport, phoneCode.id, phoneNumber, code)
        )
            .toObservable()
            .map { }
            .onErrorResumeNext { error: Throwable -> Observable.error(AppError.getError(error)) }

    /**
     * RestoreRequest takes the phone number before the code id, unlike the other two requests.
     */
    override fun restore(
        passport: String, phoneCode: PhoneCode, phoneNumber: String, password: String
    ): Observable<Unit> =
        mApi.restore(RestoreRequest(passport, phoneNumber, phoneCode.id, password))
            .toObservable()
            .map { }
            .onErrorResumeNext { error: Throwable -> Observable.error(AppError.getError(error)) }
}
