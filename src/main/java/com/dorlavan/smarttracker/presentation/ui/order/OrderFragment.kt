/*
 * Shows one order as a toolbar with a filter submenu, three swipeable pages (general details,
 * route stops, route photo types) and a floating action menu, and passes each user action to the
 * view model as an OrderUIEvent through onNext. onViewCreated wires listeners and adapters once,
 * onResume sends the ids from the arguments, and accept redraws the screen from each
 * OrderViewModel it receives. The toolbar and the action menu keep the items they added in their
 * view tags, so the next accept can remove them before adding new ones. The thumbnail last opened
 * fullscreen is held and exposed as viewForAnimation.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.common.nothing
import com.dorlavan.smarttracker.databinding.FragmentOrderBinding
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.domain.model.Route
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui.order.add_route_photo.AddRoutePhotoDialog
import com.dorlavan.smarttracker.presentation.ui.order.change_route_photo.ChangeRoutePhotoDialog
import com.dorlavan.smarttracker.presentation.ui.order.change_status.ChangeStatusDialog
import com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo.RemoveRoutePhotoDialog
import com.dorlavan.smarttracker.presentation.widget.OrdersItemDecoration
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.riningan.util.Logger
import javax.inject.Inject

class OrderFragment : BaseFragment<OrderUIEvent, OrderViewModel, OrderModule>(R.layout.fragment_order),
    RoutesAdapter.OnListener, RoutePhotoTypesAdapter.OnListener {
    companion object {
        private const val ARGUMENT_ORDER_ID = "ORDER_ID"
        private const val ARGUMENT_ROUTE_PHOTO_TYPE_ID = "ROUTE_PHOTO_TYPE_ID"
        private const val ARGUMENT_ROUTE_PHOTO_ID = "ROUTE_PHOTO_ID"
        private const val MENU_FILTER_ID = "MENU_FILTER_ID"

        /**
         * The photo ids default to 0, so newInstance(5) stores 5, 0, 0, and the scroll in accept
         * then looks for an item whose type and photo ids are both 0.
         */
        fun newInstance(orderId: Int, routePhotoTypeId: Int = 0, routePhotoId: Int = 0) =
            OrderFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_ORDER_ID to orderId,
                    ARGUMENT_ROUTE_PHOTO_TYPE_ID to routePhotoTypeId,
                    ARGUMENT_ROUTE_PHOTO_ID to routePhotoId
                )
            }
    }

    private val viewBinding: FragmentOrderBinding by viewBinding(FragmentOrderBinding::bind)
    /**
     * Each id is read lazily on first use; requireArguments throws if the fragment was created
     * without arguments, and getInt gives 0 for a missing key.
     */
    private val orderId by lazy { requireArguments().getInt(ARGUMENT_ORDER_ID) }
    private val routePhotoTypeId by lazy { requireArguments().getInt(ARGUMENT_ROUTE_PHOTO_TYPE_ID) }
    private val routePhotoId by lazy { requireArguments().getInt(ARGUMENT_ROUTE_PHOTO_ID) }

    @Inject lateinit var mBinding: OrderBinding
    @Inject lateinit var mRouter: Router
    @Inject lateinit var mDialogHelper: DialogHelper
    /**
     * One-shot flag: it is raised in onCreate and cleared in accept only after the requested route
     * photo has been found and scrolled to.
     */
    private var mNeedScrollRoutePhotoType = false
    /**
     * Held only so viewForAnimation can return the view that started the fullscreen transition; it
     * is cleared in onDestroyView so no view outlives its layout.
     */
    private var mRoutePhotoImageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag depends on orderId alone, so with orderId 0 accept never tries to scroll.
        mNeedScrollRoutePhotoType = orderId != 0
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            tlbOrder.run {
                // The tag starts as an empty list so the unchecked cast in the first accept has a
                // list to iterate.
                tag = listOf<Int>()
                setNavigationOnClickListener {
                    Logger.forThis(this@OrderFragment).debug()
                    mRouter.exit()
                }
                inflateMenu(R.menu.menu_order)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        // The parent filter item only opens its submenu, so it sends no event.
                        R.id.miOrderFilter -> nothing()
                        // The "all" item sends filter id 0; every other item is expected to be one
                        // added in accept, whose Intent carries the filter id, and the !! fails
                        // for any item without an Intent.
                        R.id.miOrderFilterAll -> onNext(OrderUIEvent.OnFilterClick(0))
                        else -> onNext(OrderUIEvent.OnFilterClick(it.intent!!.getIntExtra(MENU_FILTER_ID, 0)))
                    }
                    // Returning true marks every click as handled, including the parent item.
                    true
                }
            }

            tlOrder.setupWithViewPager(vpOrder)
            vpOrder.run {
                // With three pages and a limit of 2, every page is within reach of the current
                // one, so all three stay attached.
                offscreenPageLimit = 2
                adapter = OrderPagerAdapter(
                    orderGeneral.flOrderGeneral,
                    orderRoute.llOrderRoute,
                    orderRoutePhotoType.llOrderRoutePhotoType
                )
                // The same listener is attached again in accept after clearOnPageChangeListeners.
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) = Unit
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
                    override fun onPageSelected(position: Int) = onNext(OrderUIEvent.OnPageChanged(position))
                })
            }

            orderGeneral.apply {
                tvOrderRouteTitle.setOnClickListener { onNext(OrderUIEvent.OnRouteClick) }
                // Tapping the label runs the value's click listener, so both taps send the same
                // OnPhoneClick.
                tvOrderPhone.setOnClickListener { orderGeneral.tvOrderPhoneValue.performClick() }
                // The number sent is whatever text accept last wrote into the value view.
                tvOrderPhoneValue.setOnClickListener { onNext(OrderUIEvent.OnPhoneClick(orderGeneral.tvOrderPhoneValue.text.toString())) }

                // Each status button only opens ChangeStatusDialog for this order with its target
                // status; the status change itself happens in the dialog.
                btnOrderInProgress.setOnClickListener {
                    Logger.forThis(this@OrderFragment).debug()
                    mDialogHelper.show(ChangeStatusDialog.newInstance(orderId, OrderStatus.IN_PROGRESS))
                }
                btnOrderReject.setOnClickListener {
                    Logger.forThis(this@OrderFragment).debug()
                    mDialogHelper.show(ChangeStatusDialog.newInstance(orderId, OrderStatus.REFUSAL))
                }
                btnOrderComplete.setOnClickListener {
                    Logger.forThis(this@OrderFragment).debug()
                    mDialogHelper.show(ChangeStatusDialog.newInstance(orderId, OrderStatus.COMPLETE))
                }
                btnOrderLoad.setOnClickListener {
                    Logger.forThis(this@OrderFragment).debug()
                    mDialogHelper.show(ChangeStatusDialog.newInstance(orderId, OrderStatus.LOAD))
                }
            }

            orderRoute.rvOrderRoute.run {
                adapter = RoutesAdapter(this@OrderFragment)
                addItemDecoration(OrdersItemDecoration())
            }
            orderRoutePhotoType.rvOrderRoutePhotoType.run {
                adapter = RoutePhotoTypesAdapter(this@OrderFragment)
                addItemDecoration(RoutePhotoTypeItemDecoration())
            }

            // The overlay is visible only while the action menu is expanded, so a tap outside the
            // buttons collapses it.
            viewOrder.setOnClickListener { viewBinding.famOrder.collapse() }
            famOrder.run {
                // Holds the buttons added by the last accept, starting empty so the first removal
                // loop does nothing.
                tag = listOf<FloatingActionButton>()
                setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
                    override fun onMenuExpanded() {
                        viewBinding.viewOrder.visibility = View.VISIBLE
                        // activity may be null when the fragment is detached, in which case the
                        // colour change is skipped.
                        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorOrderStatusBar)
                    }

                    override fun onMenuCollapsed() {
                        viewBinding.viewOrder.visibility = View.GONE
                        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model gets the ids again each time the fragment
        // returns to the foreground.
        onNext(OrderUIEvent.OnResume(orderId, routePhotoTypeId, routePhotoId))
    }

    override fun onDestroyView() {
        mRoutePhotoImageView = null
        super.onDestroyView()
    }

    // RoutesAdapter.OnListener
    override fun onRouteClick(route: Route) {
        Logger.debug()
        // Stops without a phone number are ignored.
        if (route.clientPhone.isNotEmpty()) {
            onNext(OrderUIEvent.OnPhoneClick(route.clientPhone))
        }
    }

    // RoutePhotoTypesAdapter.OnListener
    override fun onRoutePhotoTypeClick(typeId: Int) {
        Logger.debug()
        onNext(OrderUIEvent.OnRoutePhotoTypeClick(typeId))
    }

    override fun onRoutePhotoFullscreenClick(routePhoto: RoutePhoto, imageView: ImageView) {
        Logger.debug()
        mRoutePhotoImageView = imageView
        // The transition name is passed to the fullscreen screen, and the image view is kept so
        // viewForAnimation can return it.
        mRouter.navigateTo(Screens.fullscreen(routePhoto.url, imageView.transitionName))
    }

    override fun onRoutePhotoRemoveClick(routePhoto: RoutePhoto) {
        Logger.debug()
        mDialogHelper.show(RemoveRoutePhotoDialog.newInstance(orderId, routePhoto))
    }

    override fun onRoutePhotoPhotoClick(routePhoto: RoutePhoto) {
        Logger.debug()
        mDialogHelper.show(ChangeRoutePhotoDialog.newInstance(orderId, routePhoto))
    }

    override fun accept(viewModel: OrderViewModel) {
        super.accept(viewModel)
        viewBinding.apply {
            tlbOrder.run {
                title = viewModel.title
                // The tag always holds the item ids added by the previous accept, or the empty
                // list from onViewCreated.
                val menuItemIds = tag as List<Int>
                val menuOrderFilter = menu.findItem(R.id.miOrderFilter)
                menuOrderFilter.isVisible = viewModel.isFilterVisible
                // Old filter items are removed before new ones are added, otherwise they would
                // pile up: with tag [11, 12] and three new filters, two items are removed and
                // three added, and the tag then holds the three new ids.
                menuItemIds.forEach { menuOrderFilter.subMenu?.removeItem(it) }
                // Each filter's id is put into its item's Intent, which the menu click listener
                // reads back under MENU_FILTER_ID; the !! fails if the filter item has no submenu.
                tag = viewModel.menuFilters.map { (id, title) ->
                    menuOrderFilter.subMenu?.add(title)
                        ?.apply { intent = Intent().putExtra(MENU_FILTER_ID, id) }!!
                        .itemId
                }
            }

            tlOrder.visibility = if (viewModel.isPagesVisible) View.VISIBLE else View.GONE
            vpOrder.run {
                visibility = if (viewModel.isPagesVisible) View.VISIBLE else View.GONE
                // The page is switched only when it differs. Listeners are cleared first so
                // setting currentItem does not send OnPageChanged back, and setupWithViewPager
                // reattaches the tabs, whose own pager listener the clearing also removed. For
                // example, pageIndex 2 with currentItem 0 switches pages silently.
                if (viewModel.pageIndex != currentItem) {
                    clearOnPageChangeListeners()
                    viewBinding.tlOrder.setupWithViewPager(viewBinding.vpOrder)
                    currentItem = viewModel.pageIndex
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) = Unit
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
                        override fun onPageSelected(position: Int) = onNext(OrderUIEvent.OnPageChanged(position))
                    })
                }
            }

            tvOrderError5.visibility = if (viewModel.isOrderError5Visible) View.VISIBLE else View.GONE
            famOrder.run {
                visibility = if (viewModel.isFamVisible) View.VISIBLE else View.GONE
                // The menu is collapsed at once when it is hidden so it does not stay expanded out
                // of view.
                if (!viewModel.isFamVisible && isExpanded) collapseImmediately()
                (tag as List<FloatingActionButton>).forEach { removeButton(it) }
                // One mini button is made per entry; the lambda's routePhotoTypeId is the entry's
                // id, not the fragment argument, so each button opens AddRoutePhotoDialog for its
                // own type and then collapses the menu.
                tag = viewModel.fabButtons.map { (routePhotoTypeId, title) ->
                    FloatingActionButton(context)
                        .apply {
                            setTitle(title)
                            setColorPressed(Color.DKGRAY)
                            setColorNormal(Color.WHITE)
                            setSize(FloatingActionButton.SIZE_MINI)
                            setIcon(R.drawable.ic_blank)
                            setOnClickListener {
                                Logger.forThis(this@OrderFragment).debug()
                                mDialogHelper.show(AddRoutePhotoDialog.newInstance(orderId, routePhotoTypeId))
                                this@run.collapse()
                            }
                            // The button is added inside apply, so map still yields the button and
                            // the new tag lists exactly the buttons now in the menu.
                            addButton(this)
                        }
                }
            }

            orderGeneral.apply {
                tvOrderRouteTitle.text = viewModel.route
                tvOrderLoadingValue.text = viewModel.dateLoading
                tvOrderUploadingValue.text = viewModel.dateUploading

                tvOrderKindValue.text = viewModel.kind
                tvOrderWeightValue.text = viewModel.weight
                tvOrderVolumeValue.text = viewModel.volume
                tvOrderOrganizationValue.text = viewModel.organization
                tvOrderManagerValue.text = viewModel.manager

                // The label and the value share one clickable flag, so both are enabled or
                // disabled together.
                tvOrderPhone.isClickable = viewModel.isPhoneClickable
                tvOrderPhoneValue.run {
                    isClickable = viewModel.isPhoneClickable
                    text = viewModel.phone
                }

                tvOrderStatusValue.text = viewModel.status
                llOrderSelectButtons.visibility = if (viewModel.isSelectButtonsVisible) View.VISIBLE else View.GONE
                btnOrderComplete.visibility = if (viewModel.isCompleteButtonVisible) View.VISIBLE else View.GONE
                btnOrderLoad.visibility = if (viewModel.isLoadButtonVisible) View.VISIBLE else View.GONE
            }

            orderRoute.apply {
                tvOrderRouteEmpty.visibility = if (viewModel.isRouteEmptyVisible) View.VISIBLE else View.GONE
                rvOrderRoute.run {
                    visibility = if (viewModel.isRouteListVisible) View.VISIBLE else View.GONE
                    (adapter as RoutesAdapter).apply {
                        // Routes are replaced wholesale and the whole list is redrawn, unlike the
                        // photo types below.
                        setRoutes(viewModel.routes)
                        notifyDataSetChanged()
                    }
                }
            }

            orderRoutePhotoType.apply {
                tvOrderRoutePhotoTypeEmpty.visibility = if (viewModel.isRoutePhotoTypeEmptyVisible) View.VISIBLE else View.GONE
                rvOrderRoutePhotoType.run {
                    visibility = if (viewModel.isRoutePhotoTypeListVisible) View.VISIBLE else View.GONE
                    (adapter as RoutePhotoTypesAdapter).run {
                        // The diff must be computed before setRoutePhotoTypes, because getItems()
                        // still returns the old list at that point; swapping the order would
                        // compare the new list with itself.
                        val diffUtilResult = DiffUtil.calculateDiff(RoutePhotoTypeDiffUtilCallback(getItems(), viewModel.routePhotoTypes))
                        setRoutePhotoTypes(viewModel.routePhotoTypes)
                        diffUtilResult.dispatchUpdatesTo(this)
                    }
                    // Only Item entries whose type and photo ids both match the arguments are
                    // considered. If none is found, the index is -1 and the flag stays up, so the
                    // next accept tries again; for example, a match at index 6 scrolls to 6 and
                    // ends the search.
                    if (mNeedScrollRoutePhotoType) {
                        viewModel.routePhotoTypes.indexOfFirst {
                            if (it is RoutePhotoTypesAdapter.Type.Item)
                                it.routePhotoType.id == routePhotoTypeId && it.routePhoto.id == routePhotoId
                            else false
                        }.let {
                            if (it > -1) {
                                mNeedScrollRoutePhotoType = false
                                scrollToPosition(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null before any photo is opened fullscreen and after the view is destroyed.
     */
    val viewForAnimation
        get() = mRoutePhotoImageView
}
