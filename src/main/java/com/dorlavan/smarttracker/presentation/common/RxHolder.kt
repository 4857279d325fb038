/*
 * Runs permission requests, permission checks and activity-for-result launches against the
 * activity given to bind, and returns each as an Observable. With no bound activity, each method
 * answers at once with a fallback: a denied permission, false, or a result with code 0 and no
 * data. Calling bind(null) has the same effect as unbinding.
 */
package com.dorlavan.smarttracker.presentation.common

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dorlavan.smarttracker.app.di.SessionScope
import com.petarmarijanovic.rxactivityresult.ActivityResult
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission
import io.reactivex.Observable
import javax.inject.Inject

@SessionScope
class RxHolder @Inject constructor(

) {
    private var mActivity: FragmentActivity? = null

    fun bind(activity: FragmentActivity?) {
        mActivity = activity
    }

    fun request(permission: String): Observable<Permission> {
        return if (mActivity == null) {
            Observable.just(Permission.denied(permission))
        } else {
            RealRxPermission.getInstance(mActivity!!).request(permission).toObservable()
        }
    }

    /**
     * With an activity bound, one Permission is emitted per requested name; without one, the
     * fallback emits a single denial for the first name only.
     */
    fun request(vararg permissions: String): Observable<Permission> {
        return if (mActivity == null) {
            Observable.just(Permission.denied(permissions[0]))
        } else {
            RealRxPermission.getInstance(mActivity!!).requestEach(*permissions)
        }
    }

    /**
     * True only when an activity is bound and every listed permission is granted; the check stops
     * at the first permission that is not granted.
     */
    fun isGranted(vararg permissions: String): Observable<Boolean> {
        var result = mActivity != null
        if (result && !permissions.all {
                RealRxPermission.getInstance(mActivity!!).isGranted(it)
            }) {
            result = false
        }
        return Observable.just(result)
    }

    fun start(intent: Intent): Observable<ActivityResult> {
        return if (mActivity == null) {
            Observable.just(ActivityResult(0, null))
        } else {
            try {
                RxActivityResult(mActivity!!).start(intent).toObservable()
            } catch (e: ActivityNotFoundException) {
                Observable.just(ActivityResult(0, null))
            }
        }
    }
}
