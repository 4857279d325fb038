/*
 * Converts any Throwable into one closed set of AppError cases that callers can match exhaustively
 * with when. The singleton objects cover local device failures and numbered server error codes.
 * ErrorServer, ErrorApplication and ErrorConnection carry the HTTP status or the original
 * throwable. getError logs the error, unwraps RxJava composite errors, and then classifies by
 * exception type. For HTTP failures it also uses an integer code read from the response body.
 */
package com.dorlavan.smarttracker.domain

import com.dorlavan.smarttracker.common.DeviceUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.riningan.util.Logger

import io.reactivex.exceptions.CompositeException

import java.io.IOException

import retrofit2.HttpException

sealed class AppError : Exception() {
    object ErrorLocationService : AppError()
    object ErrorPermissionsDenied : AppError()
    object ErrorNullLocation : AppError()
    object ErrorNoInternet : AppError()
    object ErrorCamera : AppError()
    object ErrorGallery : AppError()
    object ErrorEmptyRoute : AppError()

    /**
     * getError produces these from the body codes -401 and -1 to -16, in that order.
     */
    object Error401 : AppError()
    object Error1 : AppError()
    object Error2 : AppError()
    object Error3 : AppError()
    object Error4 : AppError()
    object Error5 : AppError()
    object Error6 : AppError()
    object Error7 : AppError()
    object Error8 : AppError()
    object Error9 : AppError()
    object Error10 : AppError()
    object Error11 : AppError()
    object Error12 : AppError()
    object Error13 : AppError()
    object Error14 : AppError()
    object Error15 : AppError()
    object Error16 : AppError()
    /**
     * Holds the HTTP status, not the body code. getError uses it when the body code is unknown or
     * cannot be read.
     */
    class ErrorServer(val code: Int) : AppError()
    class ErrorApplication(val throwable: Throwable) : AppError()
    class ErrorConnection(val throwable: Throwable) : AppError()

    companion object {
        fun getError(t: Throwable): AppError {
            Logger.error(t)

            // When several errors were combined, an AppError already present wins. Otherwise the
            // first inner exception is classified.
            val throwable = if (t is CompositeException)
                t.exceptions.firstOrNull { it is AppError } ?: t.exceptions[0]
            else
                t

            // An existing AppError is returned unchanged, so running getError again on its result
            // gives the same error.
            return when (throwable) {
                is AppError -> throwable
                is HttpException -> {
                    // For example, status 400 with body {"code":-3} gives Error3, and the same
                    // status with {"code":7} gives ErrorServer(400).
                    try {
                        // error body is expected to be a JSON object with an integer "code"
                        val code = Gson()
                            .fromJson(throwable.response()?.errorBody()?.string()!!, JsonElement::class.java)
                            .asJsonObject.get("code")
                            .asJsonPrimitive.asInt
                        when (code) {
                            -401 -> Error401

                            -1 -> Error1
                            -2 -> Error2
                            -3 -> Error3
                            -4 -> Error4
                            -5 -> Error5
                            -6 -> Error6
                            -7 -> Error7
                            -8 -> Error8
                            -9 -> Error9
                            -10 -> Error10
                            -11 -> Error11
                            -12 -> Error12
                            -13 -> Error13
                            -14 -> Error14
                            -15 -> Error15
                            -16 -> Error16

                            else -> ErrorServer(throwable.code())
                        }
                    } catch (e: Exception) {
                        // Any parse problem ends here and falls back to the HTTP status. This
                        // includes a null body (the !! throws), an empty or non-JSON body, and a
                        // missing or non-integer code.
                        ErrorServer(throwable.code())
                    }
                }
                is IOException -> {
                    // If the device still reports a connection, the IO failure becomes
                    // ErrorConnection and keeps the throwable. Without a connection it becomes
                    // ErrorNoInternet, and the throwable is dropped.
                    if (DeviceUtil.isOnline()) {
                        ErrorConnection(throwable)
                    } else {
                        ErrorNoInternet
                    }
                }
                else -> ErrorApplication(throwable)
            }
        }
    }
}
