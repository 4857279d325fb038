/*
 * Serializable dialling-code record that also exposes a numeric form of its code.
 */
package com.dorlavan.smarttracker.domain.model

import com.dorlavan.smarttracker.common.extensions.remove
import java.io.Serializable

data class PhoneCode(
    val id: Int,
    val country: String,
    val code: String,
    val isDefault: Boolean
) : Serializable {

    /**
     * toInt throws NumberFormatException if anything but digits remains after the remove call.
     */
    val clearedPhoneCode: Int
        get() = code.remove('+').toInt()
}
