package com.dorlavan.smarttracker.common

object PhoneUtil {
    /**
     * The mask of the phone fields: 0 takes a digit, every other character is put as is.
     */
    private const val MASK = "(000) 000-00-00"

    fun getClearedPhoneNumber(phoneNumber: String): String = phoneNumber.filter { it.isDigit() }

    /**
     * Formats as the phone fields' input mask does, e.g. "9161234567" gives "(916) 123-45-67" and
     * "916" gives "(916". Digits beyond the mask are dropped.
     */
    fun getFormattedPhoneNumber(phoneNumber: String): String {
        val digits = getClearedPhoneNumber(phoneNumber)
        val result = StringBuilder()
        var index = 0
        for (char in MASK) {
            if (index == digits.length) break
            if (char == '0') result.append(digits[index++]) else result.append(char)
        }
        return result.toString()
    }

    fun getFormattedPhone(phoneCode: String, phoneNumber: String): String =
        "$phoneCode ${getFormattedPhoneNumber(phoneNumber)}".trim()
}
