/*
 * Declares adding coordinates, sending and clearing them, and reading the last collected date,
 * each as an RxJava Single.
 */
package com.dorlavan.smarttracker.domain.repository

import com.dorlavan.smarttracker.domain.model.Coordinate
import io.reactivex.Single
import java.util.Date

interface CoordinatesRepository {
    fun getLastCollectedDate(): Single<Date>
    fun add(coordinate: Coordinate): Single<Unit>
    fun send(): Single<Unit>
    fun clear(): Single<Unit>
}
