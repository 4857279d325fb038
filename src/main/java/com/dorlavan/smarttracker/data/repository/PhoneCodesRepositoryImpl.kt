/*
 * Provides the list of phone country codes from three sources: a DAO cache, a remote Api list and
 * a built-in fallback of eleven entries. get serves only the cache within ten minutes of the last
 * successful remote refresh. Otherwise it emits the cached list and the remote list, and setLocal
 * writes the remote list into the DAO and stamps the refresh time. Any error is converted through
 * AppError.getError.
 */
package com.dorlavan.smarttracker.data.repository

import com.dorlavan.smarttracker.data.db.dao.PhoneCodesDao
import com.dorlavan.smarttracker.data.db.model.PhoneCodeEntity
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.repository.PhoneCodesRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

class PhoneCodesRepositoryImpl(
    private val mApi: Api,
    private val mPhoneCodeDao: PhoneCodesDao
) : PhoneCodesRepository {

    companion object {

        val PHONE_CODE_1 = PhoneCode(1, "Россия", "+7", true)
        val PHONE_CODE_2 = PhoneCode(2, "Азербайджан", "+994", false)
        val PHONE_CODE_3 = PhoneCode(3, "Армения", "+374", false)
        val PHONE_CODE_4 = PhoneCode(4, "Беларусь", "+375", false)
        val PHONE_CODE_5 = PhoneCode(5, "Казахстан", "+7", false)
        val PHONE_CODE_6 = PhoneCode(6, "Кыргызстан", "+996", false)
        val PHONE_CODE_7 = PhoneCode(7, "Молдова", "+373", false)
        val PHONE_CODE_8 = PhoneCode(8, "Таджикистан", "+992", false)
        val PHONE_CODE_9 = PhoneCode(9, "Туркменистан", "+993", false)
        val PHONE_CODE_10 = PhoneCode(10, "Узбекистан", "+998", false)
        val PHONE_CODE_11 = PhoneCode(11, "Украина", "+380", false)

    }

    private val mUpdateInterval = 10 * 60 * 1000 // ~ 10 min
    /**
     * Date(1) is one millisecond after the epoch, so the first get always refreshes. Only a
     * successful remote fetch moves this value, so after a failed fetch the next call tries the
     * remote list again.
     */
    private var mLastUpdateTime = Date(1)

    override fun get(): Observable<List<PhoneCode>> {
        val phoneCodes = if (Date().time - mLastUpdateTime.time <= mUpdateInterval) {
            getLocal().toObservable()
        } else {
            // mergeDelayError lets the local list reach subscribers even when the remote call
            // fails, with the error delivered afterwards. distinct then drops a list whose
            // hashCode equals one already emitted.
            Observable.mergeDelayError(
                getLocal().toObservable(),
                setLocal(getRemote()).toObservable()
            ).distinct {
                it.hashCode()
            }
        }

        return phoneCodes.onErrorResumeNext { t: Throwable ->
            Observable.error(AppError.getError(t))
        }
    }

    override fun getLocal(): Single<List<PhoneCode>> {
        return mPhoneCodeDao.getAll()
            .map { list ->
                if (list.isEmpty()) {
                    // An empty cache falls back to the built-in codes. Two of them share +7, and
                    // only the first entry is marked default.
                    listOf(
                        PHONE_CODE_1,
                        PHONE_CODE_2,
                        PHONE_CODE_3,
                        PHONE_CODE_4,
                        PHONE_CODE_5,
                        PHONE_CODE_6,
                        PHONE_CODE_7,
                        PHONE_CODE_8,
                        PHONE_CODE_9,
                        PHONE_CODE_10,
                        PHONE_CODE_11,
                    )
                } else list.map { PhoneCode(it.id, it.country, it.code, it.isDefault) }
            }
    }

    private fun getRemote(): Single<List<PhoneCode>> {
        // An is_default value of 1 maps to true, and any other value maps to false.
        return mApi.codeList().map { response ->
            response.map { PhoneCode(it.id, it.country, it.code, it.is_default == 1) }
        }
    }

    private fun setLocal(single: Single<List<PhoneCode>>): Single<List<PhoneCode>> {
        return single.doOnSuccess {
            // The cache is replaced wholesale: all rows are deleted, then each entity is inserted.
            // This runs in doOnSuccess on whatever thread the remote Single emits on.
            mPhoneCodeDao.deleteAll()
            it.map { phoneCode ->
                PhoneCodeEntity(phoneCode.id, phoneCode.country, phoneCode.code, phoneCode.isDefault)
            }.map { phoneCodeEntity ->
                mPhoneCodeDao.insert(phoneCodeEntity)
            }
            mLastUpdateTime = Date()
        }
    }

}
