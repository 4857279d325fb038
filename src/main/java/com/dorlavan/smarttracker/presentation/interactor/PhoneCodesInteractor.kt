/*
 * Declares a single call emitting the list of PhoneCode values.
 */
package com.dorlavan.smarttracker.presentation.interactor

import com.dorlavan.smarttracker.domain.model.PhoneCode

import io.reactivex.Observable

interface PhoneCodesInteractor {
    fun get(): Observable<List<PhoneCode>>
}
