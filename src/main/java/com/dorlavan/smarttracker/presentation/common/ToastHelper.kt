/*
 * Shows long toasts for errors and info through the injected Context, building their text from
 * string resources. The showError overloads differ only in how the message's format argument is
 * filled: another resource, a raw string, nothing at all, or, for an AppError, the
 * R.string.error_another text with a class name inserted.
 */
package com.dorlavan.smarttracker.presentation.common

import android.content.Context
import android.widget.Toast
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.di.SessionScope
import com.dorlavan.smarttracker.domain.AppError
import javax.inject.Inject

@SessionScope
class ToastHelper @Inject constructor(
    private val mContext: Context
) {
    fun showError(messageResourceId: Int,
                  reasonResourceId: Int) {
        // The reason resource is resolved first, and its text becomes the format argument of the
        // message resource.
        Toast.makeText(
            mContext,
            mContext.getString(messageResourceId, mContext.getString(reasonResourceId)),
            Toast.LENGTH_LONG
        )
            .show()
    }

    fun showError(messageResourceId: Int) {
        Toast.makeText(
            mContext,
            mContext.getString(messageResourceId),
            Toast.LENGTH_LONG
        )
            .show()
    }

    fun showError(messageResourceId: Int,
                  reason: String) {
        Toast.makeText(
            mContext,
            mContext.getString(messageResourceId, reason),
            Toast.LENGTH_LONG
        )
            .show()
    }

    fun showError(messageResourceId: Int,
                  error: AppError) {
        // For ErrorApplication the simple class name of the wrapped throwable is shown; for any
        // other AppError it is the simple name of that error's own subclass.
        if (error is AppError.ErrorApplication) {
            Toast.makeText(
                mContext,
                mContext.getString(messageResourceId, mContext.getString(R.string.error_another, error.throwable::class.simpleName)),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            Toast.makeText(
                mContext,
                mContext.getString(messageResourceId, mContext.getString(R.string.error_another, error::class.simpleName)),
                Toast.LENGTH_LONG
            )
                .show()
        }

    }

    fun showInfo(messageResourceId: Int) {
        Toast.makeText(
            mContext,
            mContext.getString(messageResourceId),
            Toast.LENGTH_LONG
        ).show()
    }
}
