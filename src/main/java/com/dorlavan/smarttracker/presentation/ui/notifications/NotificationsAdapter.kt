/*
 * Shows notifications in a RecyclerView, each row with its formatted time and message. NEW
 * notifications get a separate background and bold text. The adapter keeps its own list, filled by
 * setNotifications, and onBindViewHolder reads items from it by position. Tapping a row passes
 * that row's bound notification to the OnListener given at construction.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.common.extensions.toFormatNotification
import com.dorlavan.smarttracker.databinding.ItemNotificationBinding
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus

class NotificationsAdapter(private val mListener: OnListener) :
    RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private val mNotifications: MutableList<Notification> = mutableListOf()

    override fun getItemCount() = mNotifications.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mNotifications[position])
    }

    /**
     * Returns the backing list itself rather than a copy, so it reflects later setNotifications
     * calls.
     */
    val notification: List<Notification>
        get() = mNotifications

    /**
     * Replaces the whole contents instead of merging, so an empty list leaves zero items.
     */
    fun setNotifications(notifications: List<Notification>) {
        mNotifications.clear()
        mNotifications.addAll(notifications)
    }

    interface OnListener {

        fun onClick(notification: Notification)
    }

    inner class ViewHolder(val viewBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * This is null until the first bind, so a tap before binding does nothing. Rebinding a
         * recycled holder replaces it, so a tap reports the row's current item.
         */
        private var mNotification: Notification? = null

        init {
            itemView.setOnClickListener { mNotification?.let { mListener.onClick(it) } }
        }

        fun bind(notification: Notification) {
            mNotification = notification
            viewBinding.tvNotificationTime.text = notification.datetime.toFormatNotification()
            viewBinding.tvNotificationMessage.text = notification.message
            // Both branches set the background and the typeface, so a recycled view never keeps
            // the previous item's styling.
            if (notification.status == NotificationStatus.NEW) {
                viewBinding.llNotification.setBackgroundResource(R.drawable.selector_notifications_new)
                viewBinding.tvNotificationMessage.setTypeface(null, Typeface.BOLD)
            } else {
                viewBinding.llNotification.setBackgroundResource(R.drawable.selector_notifications_old)
                viewBinding.tvNotificationMessage.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
