/*
 * Shows an order's route stops in a RecyclerView, sorted by date, one expandable card per stop.
 * setRoutes replaces the adapter's private copy of the list, and onBindViewHolder hands each Route
 * to its ViewHolder. The holder fills the card with the operation-type labels, location, date,
 * time window and client details. Each holder keeps its own expand state: taps on the expander
 * switch the card between a fixed collapsed height and wrap-content. Taps on the phone text report
 * the route last bound to the OnListener.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.common.DeviceUtil
import com.dorlavan.smarttracker.common.extensions.toFormatDate
import com.dorlavan.smarttracker.databinding.ItemOrderRouteBinding
import com.dorlavan.smarttracker.domain.model.OperationType
import com.dorlavan.smarttracker.domain.model.Route

class RoutesAdapter(private val mListener: OnListener) : RecyclerView.Adapter<RoutesAdapter.ViewHolder>() {

    enum class State {
        COLLAPSED, EXPANDED
    }

    interface OnListener {
        fun onRouteClick(route: Route)
    }

    /**
     * Only setRoutes changes this list, so it always holds the routes in date order.
     */
    private val mRoutes = ArrayList<Route>()

    override fun getItemCount() = mRoutes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            ItemOrderRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mRoutes[position])
    }

    fun setRoutes(routes: List<Route>) {
        mRoutes.clear()
        // sortedBy is stable, so routes with equal dates keep the order they were passed in.
        mRoutes.addAll(routes.sortedBy { it.date })
    }

    /**
     * Inner so the click handler can reach the adapter's mListener.
     */
    inner class ViewHolder(private val viewBinding: ItemOrderRouteBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Stays null until the first bind, so a phone tap before then is ignored.
         */
        private var mRoute: Route? = null
        /**
         * New holders start collapsed, so the arrow shown at first bind is the down arrow.
         */
        private var mState = State.COLLAPSED

        init {
            // With CHANGING enabled, the height switch below animates instead of jumping.
            viewBinding.ctrlOrderRoute.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            viewBinding.ctrlOrderRouteExpander.setOnClickListener {
                when (mState) {
                    State.COLLAPSED -> {
                        mState = State.EXPANDED
                        viewBinding.ctrlOrderRoute.apply {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // Assigning layoutParams back to itself requests a new layout, so the
                            // changed height takes effect; only mutating the field would not
                            // re-measure the view.
                            layoutParams = layoutParams
                        }
                        viewBinding.ivOrderRoute.setImageResource(
                            R.drawable.ic_arrow_up
                        )
                    }
                    State.EXPANDED -> {
                        mState = State.COLLAPSED
                        viewBinding.ctrlOrderRoute.apply {
                            // The collapsed height is a fixed 132 dp, converted to pixels for this
                            // device.
                            layoutParams.height = DeviceUtil.fromDpToPx(132)
                            layoutParams = layoutParams
                        }
                        viewBinding.ivOrderRoute.setImageResource(
                            R.drawable.ic_arrow_down
                        )
                    }
                }
            }
            viewBinding.tvOrderRoutePhoneValue.setOnClickListener {
                mRoute?.let {
                    mListener.onRouteClick(it)
                }
            }
        }

        fun bind(route: Route) {
            mRoute = route

            // The arrow follows mState, which stays with the holder across binds.
            viewBinding.ivOrderRoute.setImageResource(
                if (mState == State.EXPANDED) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )
            // This when is an expression, so it must cover every OperationType; a new type needs a
            // branch here and in the label block below.
            viewBinding.tvOrderRouteTitle.text = when (route.operationType) {
                OperationType.LOADING -> App.context.getString(R.string.order_operation_type_loading)
                OperationType.UNLOADING -> App.context.getString(R.string.order_operation_type_unloading)
            }
            viewBinding.tvOrderRouteCity.text = route.city
            viewBinding.tvOrderRouteAddress.text = route.address

            when (route.operationType) {
                OperationType.LOADING -> {
                    viewBinding.tvOrderRouteDate.text =
                        App.context.getString(R.string.order_date_loading)
                    viewBinding.tvOrderRouteTime.text =
                        App.context.getString(R.string.order_time_loading)
                }
                OperationType.UNLOADING -> {
                    viewBinding.tvOrderRouteDate.text =
                        App.context.getString(R.string.order_date_unloading)
                    viewBinding.tvOrderRouteTime.text =
                        App.context.getString(R.string.order_time_unloading)
                }
            }

            viewBinding.tvOrderRouteDateValue.text = route.date.toFormatDate()

            // A whole-day time range is shown as no time at all
            viewBinding.tvOrderRouteTimeValue.text =
                if (route.timeFrom.length == 8 && route.timeTo.length == 8) {
                    // Keeping the first five characters turns "08:30:00" into "08:30", so the text
                    // reads "08:30 - 17:00". The range "00:00:00" to "23:59:59" gives "00:00 -
                    // 23:59", which is blanked.
                    val timeFrom = route.timeFrom.substring(0, 5)
                    val timeTo = route.timeTo.substring(0, 5)
                    val time = "$timeFrom - $timeTo"
                    if (time == "00:00 - 23:59") "" else time
                } else ""

            viewBinding.tvOrderRouteMethodValue.text = route.loadingMethod
            viewBinding.tvOrderRouteKindValue.text = route.kind
            viewBinding.tvOrderRouteVolumeValue.text = route.volume
            viewBinding.tvOrderRouteOrganizationValue.text = route.clientOrganization
            viewBinding.tvOrderRouteManagerValue.text = route.clientManager
            viewBinding.tvOrderRoutePhoneValue.text = route.clientPhone
            viewBinding.tvOrderRouteCommentsValue.text = route.comment
        }
    }
}
