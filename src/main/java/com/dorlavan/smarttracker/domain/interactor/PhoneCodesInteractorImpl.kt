/*
 * Exposes the repository's phone code list unchanged, passing its Observable straight through with
 * no scheduling, caching or mapping.
 */
package com.dorlavan.smarttracker.domain.interactor

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.repository.PhoneCodesRepository
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor
import io.reactivex.Observable

class PhoneCodesInteractorImpl(
    private val mPhoneCodesRepository: PhoneCodesRepository
) : PhoneCodesInteractor {

    override fun get(): Observable<List<PhoneCode>> {
        return mPhoneCodesRepository.get()
    }
}
