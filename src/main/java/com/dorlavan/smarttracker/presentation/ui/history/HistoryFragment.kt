/*
 * Runs the order history screen. It turns toolbar, swipe-to-refresh and resume callbacks into
 * HistoryUIEvent values sent through onNext, and redraws itself from each HistoryViewModel given
 * to accept. Taps on an order or on the notifications action view go straight to the injected
 * Router and skip the event path. The RecyclerView adapter is created once in onViewCreated, and
 * accept later casts back to it to push each new order list.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentHistoryBinding
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import com.dorlavan.smarttracker.presentation.ui._base.NavigationState
import com.dorlavan.smarttracker.presentation.widget.OrdersAdapter
import com.dorlavan.smarttracker.presentation.widget.OrdersItemDecoration
import com.riningan.util.Logger
import javax.inject.Inject

@FragmentPreferences(navigationState = NavigationState.HISTORY)
class HistoryFragment :
    BaseFragment<HistoryUIEvent, HistoryViewModel, HistoryModule>(R.layout.fragment_history),
    OrdersAdapter.OnListener {

    companion object {
        fun newInstance() =
            HistoryFragment()
    }

    /**
     * Bound lazily from the fragment's view, so it can only be read while a view exists, that is,
     * from onViewCreated onward.
     */
    private val viewBinding by viewBinding(FragmentHistoryBinding::bind)

    @Inject
    lateinit var mBinding: HistoryBinding
    @Inject
    lateinit var mRouter: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must already be injected when this runs, or the access
        // throws UninitializedPropertyAccessException.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            tlbHistory.run {
                setNavigationOnClickListener { onNext(HistoryUIEvent.OnMenuClick) }
                // The menu must be inflated before findItem, or the notifications item is not
                // found and no click listener is set.
                inflateMenu(R.menu.menu_history)
                menu.findItem(R.id.miHistoryNotifications).actionView
                    ?.setOnClickListener { mRouter.navigateTo(Screens.notifications()) }
            }
            srlHistory.setOnRefreshListener { onNext(HistoryUIEvent.OnRefresh) }
            // accept casts this adapter to OrdersAdapter, so swapping in another adapter type
            // would make that cast throw.
            rvHistory.adapter = OrdersAdapter(this@HistoryFragment)
            rvHistory.addItemDecoration(OrdersItemDecoration())
        }
    }

    override fun onResume() {
        super.onResume()
        onNext(HistoryUIEvent.OnResume)
    }

    override fun onClick(order: Order) {
        // Ordering is by id only: the destination screen gets order.id, not the Order object.
        Logger.debug()
        mRouter.navigateTo(Screens.order(order.id))
    }

    override fun accept(viewModel: HistoryViewModel) {
        super.accept(viewModel)
        with(viewBinding) {
            viewBinding.tlbHistory.run {
                // Looks up the action view and its badge on every state, and silently skips the
                // update if either is missing.
                menu.findItem(R.id.miHistoryNotifications)
                    ?.actionView?.let { actionBarView ->
                        actionBarView.findViewById<AppCompatTextView?>(R.id.tvAllMenuNotifications)
                            ?.let {
                                // The badge shows only for counts above zero: 3 shows "3", while 0
                                // hides it, though its text is still set to "0".
                                it.visibility =
                                    if (viewModel.notificationsCount > 0) View.VISIBLE else View.GONE
                                it.text = viewModel.notificationsCount.toString()
                            }
                    }
            }

            srlHistory.isRefreshing = viewModel.isRefreshVisible
            tvHistory.visibility = if (viewModel.isEmptyVisible) View.VISIBLE else View.GONE
            rvHistory.run {
                visibility = if (viewModel.isListVisible) View.VISIBLE else View.GONE
                (adapter as OrdersAdapter).run {
                    setOrders(viewModel.orders)
                    // Rebinds the whole list on every state, even when the orders are unchanged.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
