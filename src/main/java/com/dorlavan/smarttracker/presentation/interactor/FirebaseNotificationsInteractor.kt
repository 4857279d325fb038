/*
 * Declares send, with or without a token string, and process, each emitting Unit.
 */
package com.dorlavan.smarttracker.presentation.interactor

import io.reactivex.Observable

interface FirebaseNotificationsInteractor {
    fun send(): Observable<Unit>
    fun send(token: String): Observable<Unit>
    fun process(): Observable<Unit>
}
