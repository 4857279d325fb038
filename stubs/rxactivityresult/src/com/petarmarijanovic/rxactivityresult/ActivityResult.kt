// Stand-in for the RxActivityResult library (com.petarmarijanovic.rxactivityresult), which no registry
// serves: written for this project from its callers, with only the members they use.

package com.petarmarijanovic.rxactivityresult

import android.content.Intent

/**
 * What a started activity gave back.
 */
data class ActivityResult(val resultCode: Int, val data: Intent?)
