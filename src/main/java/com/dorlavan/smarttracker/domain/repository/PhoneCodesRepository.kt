/*
 * Declares phone code lookup: get returns an Observable of lists, while getLocal returns one list
 * as a Single.
 */
package com.dorlavan.smarttracker.domain.repository

import com.dorlavan.smarttracker.domain.model.PhoneCode
import io.reactivex.Observable
import io.reactivex.Single

interface PhoneCodesRepository {
    fun get(): Observable<List<PhoneCode>>
    fun getLocal(): Single<List<PhoneCode>>
}
