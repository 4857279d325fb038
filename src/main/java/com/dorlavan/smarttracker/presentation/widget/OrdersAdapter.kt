/*
 * Shows a list of orders in a RecyclerView. setOrders replaces the backing list,
 * onCreateViewHolder inflates one item layout per holder, and onBindViewHolder fills a holder from
 * the order at its position. Each holder remembers its current order, so a tap on the row reports
 * that order through the OnListener passed in.
 */
package com.dorlavan.smarttracker.presentation.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.common.extensions.toFormatDate
import com.dorlavan.smarttracker.databinding.ItemOrderBinding
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus

class OrdersAdapter(
        private val mListener: OnListener
): RecyclerView.Adapter<OrdersAdapter.ViewHolder>() {

    private val mOrders = mutableListOf<Order>()

    interface OnListener {
        fun onClick(order: Order)
    }

    inner class ViewHolder(
            private val viewBinding: ItemOrderBinding
    ): RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Null until the first bind, so a tap before then does nothing. After a recycled holder is
         * rebound, a tap reports the newest order.
         */
        private var mOrder: Order? = null

        init {
            itemView.setOnClickListener {
                mOrder?.let { mListener.onClick(it) }
            }
        }

        fun bind(order: Order) {
            this.mOrder = order
            with(viewBinding) {
                // Prefixes the number with the numero sign, so number 42 shows as №42.
                tvOrderTitle.text = "\u2116${order.number}"
                tvOrderRoute.text = order.route
                tvOrderLoadingDate.text = order.loadingDate.toFormatDate()
                tvOrderUnloadingDate.text = order.unloadingDate.toFormatDate()
                // Status labels come from the application context's string resources. This when is
                // used as a value with no else branch, so it must list every status.
                tvOrderStatusText.text = with(App.context) {
                    when (order.status) {
                        OrderStatus.NEW ->
                            getString(R.string.order_status_new)
                        OrderStatus.IN_PROGRESS ->
                            getString(R.string.order_status_in_progress)
                        OrderStatus.REFUSAL ->
                            getString(R.string.order_status_refusal)
                        OrderStatus.LOAD ->
                            getString(R.string.order_status_load)
                        OrderStatus.COMPLETE ->
                            getString(R.string.order_status_complete)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = mOrders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mOrders[position])
    }

    fun setOrders(orders: List<Order>) {
        mOrders.clear()
        mOrders.addAll(orders)
    }
}
