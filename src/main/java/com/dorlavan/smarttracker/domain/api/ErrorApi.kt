/*
 * Declares one reactive operation that sends a message string, emitting Unit.
 */
package com.dorlavan.smarttracker.domain.api

import io.reactivex.Observable

interface ErrorApi {
    fun send(message: String): Observable<Unit>
}
