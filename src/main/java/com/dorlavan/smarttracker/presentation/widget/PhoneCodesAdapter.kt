/*
 * Feeds phone codes to an ArrayAdapter whose row layout is a single TextView. The closed view
 * shows only the code, while each drop-down row shows the country and the code. Both views reuse a
 * recycled row when one is given, keeping a holder in the view's tag. setPhones swaps the
 * adapter's contents.
 */
package com.dorlavan.smarttracker.presentation.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.domain.model.PhoneCode

class PhoneCodesAdapter(
        context: Context,
        private val mList: List<PhoneCode> = mutableListOf()
): ArrayAdapter<PhoneCode>(context, R.layout.item_phone_code, mList) {

    private class ViewHolder(view: View) {
        /**
         * The row layout's root must itself be a TextView, or this cast throws.
         */
        val tvText = view as TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val phoneCode = getItem(position)
        return (convertView
                ?: LayoutInflater.from(parent.context).inflate(R.layout.item_phone_code, parent, false))
                .apply {
                    val holder = if (convertView == null) {
                        // A fresh row stores its holder in the tag, so a later call that passes
                        // this view as convertView can read it back.
                        ViewHolder(this).also { it -> tag = it }
                    } else {
                        tag as ViewHolder
                    }
                    holder.tvText.text = phoneCode!!.code
                }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val phoneCode = getItem(position)
        return (convertView
                ?: LayoutInflater.from(parent.context).inflate(R.layout.item_phone_code, parent, false))
                .apply {
                    val holder = if (convertView == null) {
                        ViewHolder(this).also { it -> tag = it }
                    } else {
                        tag as ViewHolder
                    }
                    holder.tvText.text = "${phoneCode!!.country} ${phoneCode.code}"
                }
    }

    fun setPhones(list: List<PhoneCode>) {
        clear()
        addAll(list)
    }
}
