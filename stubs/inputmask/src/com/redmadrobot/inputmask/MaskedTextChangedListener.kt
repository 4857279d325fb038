// Stand-in for the input-mask library (com.redmadrobot.inputmask), which no registry serves: written
// for this project from its callers, with only the members they use.

package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats the field's text by a mask such as "([000]) [000]-[00]-[00]": each character inside
 * brackets is a slot for one digit, every other character is shown as it is. The digits typed fill
 * the slots in order (extra ones are dropped); literals show up to the last digit only, so deleting
 * works backwards through them. The caret stays after the same number of digits as before.
 * Literals of the mask are taken to hold no digits.
 */
open class MaskedTextChangedListener(format: String, private val mField: EditText) : TextWatcher {
    // null marks a digit slot
    private val mMask: List<Char?> = mutableListOf<Char?>().apply {
        var inSlot = false
        for (char in format) {
            when (char) {
                '[' -> inSlot = true
                ']' -> inSlot = false
                else -> add(if (inSlot) null else char)
            }
        }
    }
    private var mIsFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        if (edit == null || mIsFormatting) return
        val text = edit.toString()
        val caret = mField.selectionEnd.takeIf { it in 0..text.length } ?: text.length
        val digitsBeforeCaret = text.take(caret).count { it.isDigit() }
        val formatted = format(text.filter { it.isDigit() })
        if (formatted != text) {
            mIsFormatting = true
            try {
                edit.replace(0, edit.length, formatted)
            } finally {
                mIsFormatting = false
            }
        }
        mField.setSelection(caretAfter(formatted, digitsBeforeCaret))
    }

    private fun format(digits: String): String {
        val result = StringBuilder()
        var next = 0
        for (slot in mMask) {
            if (next == digits.length) break
            result.append(slot ?: digits[next++])
        }
        return result.toString()
    }

    private fun caretAfter(text: String, digits: Int): Int {
        if (digits == 0) return 0
        var seen = 0
        text.forEachIndexed { index, char ->
            if (char.isDigit() && ++seen == digits) return index + 1
        }
        return text.length
    }
}
