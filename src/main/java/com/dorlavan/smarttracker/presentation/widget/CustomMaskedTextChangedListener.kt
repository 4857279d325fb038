/*
 * Applies an input mask to an EditText as the user types, catching any exception the base listener
 * throws after a text change so that it does not reach the caller.
 */
package com.dorlavan.smarttracker.presentation.widget

import android.text.Editable
import android.widget.EditText

import com.redmadrobot.inputmask.MaskedTextChangedListener

class CustomMaskedTextChangedListener(
    format: String,
    field: EditText
) : MaskedTextChangedListener(format, field) {

    override fun afterTextChanged(edit: Editable?) {
        try {
            super.afterTextChanged(edit)
        } catch (e: Exception) {
            e.message
        }
    }

}
