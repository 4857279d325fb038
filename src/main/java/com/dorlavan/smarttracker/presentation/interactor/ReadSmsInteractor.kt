/*
 * Declares starting SMS reading, passing in a received message, and observing success strings.
 */
package com.dorlavan.smarttracker.presentation.interactor

import io.reactivex.Observable

interface ReadSmsInteractor {
    fun startRead()
    fun smsReceived(message: String)
    fun onSuccess(): Observable<String>
}
