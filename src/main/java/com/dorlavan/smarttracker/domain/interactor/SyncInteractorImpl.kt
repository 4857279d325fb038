/*
 * Exposes the repository's online check and sync as Observables of Unit, converting each result
 * with toObservable and adding no logic of its own.
 */
package com.dorlavan.smarttracker.domain.interactor

import com.dorlavan.smarttracker.domain.repository.SyncRepository
import com.dorlavan.smarttracker.presentation.interactor.SyncInteractor
import io.reactivex.Observable

class SyncInteractorImpl(private val mSyncRepository: SyncRepository) : SyncInteractor {
    override fun isOnline(): Observable<Unit> = mSyncRepository.isOnline().toObservable()

    override fun sync(): Observable<Unit> = mSyncRepository.sync().toObservable()
}
