/*
 * Wraps the network feedback call as the domain ErrorApi, returning the result as an Observable of
 * Unit.
 */
package com.dorlavan.smarttracker.data.api

import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.FeedbackRequest
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.api.ErrorApi
import io.reactivex.Observable

class ErrorApiImpl(private val mApi: Api) : ErrorApi {

    /**
     * Any failure is replaced by the error AppError.getError builds from it, so callers only see
     * domain errors.
     */
    override fun send(message: String): Observable<Unit> = mApi.feedback(FeedbackRequest(message))
            .toObservable()
            .onErrorResumeNext { t: Throwable -> Observable.error(AppError.getError(t)) }
}
