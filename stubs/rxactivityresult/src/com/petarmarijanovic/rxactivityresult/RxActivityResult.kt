// Stand-in for the RxActivityResult library (com.petarmarijanovic.rxactivityresult), which no registry
// serves: written for this project from its callers, with only the members they use.

package com.petarmarijanovic.rxactivityresult

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts activities for a result through the activity's result registry.
 */
class RxActivityResult(private val mActivity: FragmentActivity) {

    /**
     * Starts the activity at once (on the main thread; an ActivityNotFoundException is thrown to
     * the caller there) and emits its result when it comes back.
     */
    fun start(intent: Intent): Single<ActivityResult> {
        val result = SingleSubject.create<ActivityResult>()
        val launch = Runnable {
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = mActivity.activityResultRegistry.register(
                "rx_activity_result_" + sNextKey.getAndIncrement(),
                ActivityResultContracts.StartActivityForResult()
            ) {
                launcher?.unregister()
                result.onSuccess(ActivityResult(it.resultCode, it.data))
            }
            try {
                launcher.launch(intent)
            } catch (e: RuntimeException) {
                launcher.unregister()
                throw e
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            launch.run()
        } else {
            Handler(Looper.getMainLooper()).post {
                try {
                    launch.run()
                } catch (e: RuntimeException) {
                    result.onError(e)
                }
            }
        }
        return result
    }

    private companion object {
        val sNextKey = AtomicInteger()
    }
}
