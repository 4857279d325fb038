/*
 * Declares notification access, where getAll, updateAll, updateNew and changed emit lists of
 * Notification while read, clear, process, start and stop emit Unit.
 */
package com.dorlavan.smarttracker.presentation.interactor

import com.dorlavan.smarttracker.domain.model.Notification

import io.reactivex.Observable

interface NotificationsInteractor {
    fun getAll(): Observable<List<Notification>>
    fun updateAll(): Observable<List<Notification>>
    fun updateNew(): Observable<List<Notification>>
    /**
     * Takes one notification's Int id and emits Unit.
     */
    fun read(notificationId: Int): Observable<Unit>
    fun clear(): Observable<Unit>
    fun changed(): Observable<List<Notification>>
    fun process(): Observable<Unit>
    fun start(): Observable<Unit>
    fun stop(): Observable<Unit>
}
