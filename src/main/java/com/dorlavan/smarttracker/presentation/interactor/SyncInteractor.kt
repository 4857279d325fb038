/*
 * Declares an online check and a sync, both emitting Unit.
 */
package com.dorlavan.smarttracker.presentation.interactor

import io.reactivex.Observable

interface SyncInteractor {
    fun isOnline(): Observable<Unit>
    fun sync(): Observable<Unit>
}
