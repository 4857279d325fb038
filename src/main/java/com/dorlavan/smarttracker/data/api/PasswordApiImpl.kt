/*
 * Adapts the network password-change call to the domain PasswordApi by sending the old and new
 * passwords in one request.
 */
package com.dorlavan.smarttracker.data.api

import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.UserPasswordRequest
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.api.PasswordApi
import io.reactivex.Single

class PasswordApiImpl(private val mApi: Api) : PasswordApi {

    /**
     * The Single from the Api is returned unchanged except on failure, where AppError.getError's
     * mapping of the error takes its place.
     */
    override fun changePassword(oldPassword: String, newPassword: String): Single<Unit> = mApi.userPassword(
            UserPasswordRequest(oldPassword, newPassword)
    ).onErrorResumeNext { t: Throwable -> Single.error(AppError.getError(t)) }
}
