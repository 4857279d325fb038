package com.dorlavan.smarttracker.common

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

object WidgetUtils {
    /**
     * Makes the part link of text clickable. A link that text does not hold is appended to it.
     */
    fun createSpanWithLink(text: String, link: String, onClick: () -> Unit): CharSequence {
        val full = if (text.contains(link)) text else text + link
        val start = full.lastIndexOf(link)
        return SpannableString(full).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
