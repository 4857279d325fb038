/*
 * Declares a password change from old to new password, emitting Unit once.
 */
package com.dorlavan.smarttracker.domain.api

import io.reactivex.Single

interface PasswordApi {
    fun changePassword(oldPassword: String, newPassword: String): Single<Unit>
}
