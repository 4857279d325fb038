/*
 * Shows the orders screen: a toolbar with a notifications badge, tabs, pull-to-refresh and a
 * two-page pager whose pages hold the new and in-progress order lists or their empty-state texts.
 * User actions are sent through onNext as OrdersUIEvent values. accept receives an OrdersViewModel
 * and pushes its counts and lists into the badge, the refresh indicator, the pager adapter and
 * both list adapters. accept depends on the adapters that onViewCreated installs, so views must be
 * wired before the first model arrives.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentOrdersBinding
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

@FragmentPreferences(navigationState = NavigationState.ORDERS)
class OrdersFragment :
    BaseFragment<OrdersUIEvent, OrdersViewModel, OrdersModule>(R.layout.fragment_orders),
    OrdersAdapter.OnListener {

    @Inject
    lateinit var mBinding: OrdersBinding

    @Inject
    lateinit var mRouter: Router

    /**
     * The delegate binds the fragment's root view, so these views are only reachable while the
     * view exists.
     */
    private val viewBinding by viewBinding(FragmentOrdersBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before any view has been created.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tlbOrders.apply {
            setNavigationOnClickListener { onNext(OrdersUIEvent.OnMenuClick) }
            inflateMenu(R.menu.menu_orders)
            // If the item has no action view, the safe call skips this and the notifications click
            // is never wired.
            menu.findItem(R.id.miOrdersNotifications).actionView?.apply {
                setOnClickListener { mRouter.navigateTo(Screens.notifications()) }
            }
        }
        // Tab titles come from OrdersPagerAdapter.getPageTitle, so they include the order counts.
        viewBinding.tlOrders.setupWithViewPager(viewBinding.vpOrders)
        viewBinding.srlOrders.setOnRefreshListener { onNext(OrdersUIEvent.OnRefresh) }
        // The pager reuses these four views from the layout instead of inflating its own pages.
        viewBinding.vpOrders.adapter = OrdersPagerAdapter(
            viewBinding.rvOrdersNew,
            viewBinding.tvOrdersNew,
            viewBinding.rvOrdersInProgress,
            viewBinding.tvOrdersInProgress
        )
        viewBinding.vpOrders.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // do nothing
            }

            override fun onPageSelected(position: Int) {
                // do nothing
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is allowed only while the pager is idle, so a horizontal swipe between
                // pages does not also trigger a pull-to-refresh.
                viewBinding.srlOrders.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }
        })
        // Each list gets its own adapter with this fragment as listener, so taps in either list
        // reach onClick.
        viewBinding.rvOrdersNew.apply {
            adapter = OrdersAdapter(this@OrdersFragment)
            addItemDecoration(OrdersItemDecoration())
        }
        viewBinding.rvOrdersInProgress.apply {
            adapter = OrdersAdapter(this@OrdersFragment)
            addItemDecoration(OrdersItemDecoration())
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume; OrdersUIEventTransformer maps it to GetOrders, so orders are
        // requested again each time the screen returns.
        onNext(OrdersUIEvent.OnResume)
    }

    override fun onClick(order: Order) {
        Logger.forThis(this).debug()
        mRouter.navigateTo(Screens.order(order.id))
    }

    override fun accept(viewModel: OrdersViewModel) {
        super.accept(viewModel)
        viewBinding.tlbOrders.menu.findItem(R.id.miOrdersNotifications).actionView?.apply {
            findViewById<AppCompatTextView>(R.id.tvAllMenuNotifications)?.apply {
                // The badge is hidden unless the count is above zero; a count of 3 shows "3". The
                // text is set even when the badge is hidden.
                visibility = if (viewModel.notificationsCount > 0) View.VISIBLE else View.GONE
                text = viewModel.notificationsCount.toString()
            }
        }
        viewBinding.srlOrders.isRefreshing = viewModel.isRefreshVisible
        (viewBinding.vpOrders.adapter as OrdersPagerAdapter).apply {
            // Counts must be set before notifying: getItemPosition returns POSITION_NONE, so both
            // pages are rebuilt and choose list or empty text from the new counts, and the tab
            // titles are refreshed.
            setCount(viewModel.newOrdersCount, viewModel.inProgressOrdersCount)
            notifyDataSetChanged()
        }
        (viewBinding.rvOrdersNew.adapter as OrdersAdapter).apply {
            // The casts depend on the adapters set in onViewCreated.
            setOrders(viewModel.newOrders)
            notifyDataSetChanged()
        }
        (viewBinding.rvOrdersInProgress.adapter as OrdersAdapter).apply {
            setOrders(viewModel.inProgressOrders)
            notifyDataSetChanged()
        }
    }

    companion object {
        fun newInstance() = OrdersFragment()
    }
}
