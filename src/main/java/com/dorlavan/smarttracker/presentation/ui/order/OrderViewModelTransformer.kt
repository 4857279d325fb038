/*
 * Turns one OrderFeature.State into a flat OrderViewModel of title, visibility flags, display
 * strings and a flattened photo-type row list. Being a function type, it can be passed wherever a
 * (State) -> OrderViewModel mapper is expected. Every value is recomputed from the state on each
 * call, and nothing is kept between calls. A null order gives empty strings and lists and false
 * flags, except the two empty-placeholder flags, which become true.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.common.extensions.toFormatDate
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.riningan.util.Logger

class OrderViewModelTransformer : (OrderFeature.State) -> OrderViewModel{
    override fun invoke(state: OrderFeature.State): OrderViewModel {
        // Logs the whole state through its toString on every call.
        Logger.debug("state", state.toString())
        val error5 = state.error5
        val order = state.order

        // The error5 title wins over everything, a missing order gives an empty title, and
        // otherwise the number is prefixed with "№", so number 123 becomes "№123".
        val title = if (error5) App.context.getString(R.string.order_title_error5)
        else if (order == null) ""
        else "№${order.number}"

        // Only page index 2 with a loaded order that has at least one photo type shows the menu
        // item; unlike the FAB flag below, the order status is not checked here.
        val isVisiblePhotoRouteTypesMenuItem = (state.pageIndex == 2 && order != null && order.routePhotoTypes.isNotEmpty())
        // Builds id-to-title pairs, one per photo type; fabButtons below is built the same way.
        val photoRouteTypeItems = order?.routePhotoTypes?.map { it.id to it.title } ?: emptyList()

        // Content is hidden exactly when error5 is set.
        val isVisibleContent = error5.not()
        val index = state.pageIndex
        // The photo menu also needs the order to be in progress, loaded or complete, so NEW and
        // REFUSAL orders never show it.
        val isFamVisible = (state.pageIndex == 2 && order != null && order.routePhotoTypes.isNotEmpty()
                && (order.status == OrderStatus.IN_PROGRESS || order.status == OrderStatus.LOAD || order.status == OrderStatus.COMPLETE))
        val fabButtons = order?.routePhotoTypes?.map { it.id to it.title } ?: emptyList()

        // Each text field falls back to "" when there is no order, so the view model never carries
        // null strings.
        val route = (order)?.route ?: ""
        val loadingDate = (order)?.loadingDate?.toFormatDate() ?: ""
        val unloadingDate = (order)?.unloadingDate?.toFormatDate() ?: ""
        val kind = (order)?.kind ?: ""
        val weight = (order)?.weight ?: ""
        val volume = (order)?.volume ?: ""
        val organization = (order)?.organization ?: ""
        val manager = (order)?.manager ?: ""
        // Comparing with true turns a null order or phone into false, so the phone shows only when
        // it is non-null and non-empty.
        val visiblePhone = (order)?.phone?.isNotEmpty() == true
        val recipientPhone = (order)?.phone ?: ""
        // A null order reaches the else branch and gives an empty status title.
        val statusTitle = when ((order)?.status) {
            OrderStatus.NEW -> App.context.getString(R.string.order_status_new)
            OrderStatus.IN_PROGRESS -> App.context.getString(R.string.order_status_in_progress)
            OrderStatus.REFUSAL -> App.context.getString(R.string.order_status_refusal)
            OrderStatus.LOAD -> App.context.getString(R.string.order_status_load)
            OrderStatus.COMPLETE -> App.context.getString(R.string.order_status_complete)
            else -> ""
        }
        // Each action button is tied to one status: NEW shows select, IN_PROGRESS shows load and
        // LOAD shows complete, while COMPLETE, REFUSAL or no order show none.
        val isSelectButtonsVisible = (order)?.status == OrderStatus.NEW
        val isLoadButtonVisible = (order)?.status == OrderStatus.IN_PROGRESS
        val isCompleteButtonVisible = (order)?.status == OrderStatus.LOAD
        // The empty flag defaults to true and the list flag to false, so exactly one of the two is
        // true in every case.
        val isRouteEmptyVisible = (order)?.routes?.isEmpty() ?: true
        val isRouteListVisible = (order)?.routes?.isNotEmpty() == true
        val routeItems = (order)?.routes ?: emptyList()

        val isRoutePhotoTypeEmptyVisible = (order)?.routePhotoTypes?.isEmpty() ?: true
        val isVisibleRoutePhotoTypes = (order)?.routePhotoTypes?.isNotEmpty() == true
        // Each photo type adds a Group row; an expanded group is followed by one Empty row or one
        // Item per photo. Example with filter 0, expanded A holding two photos and collapsed B:
        // Group(A,true), Item(A,p1), Item(A,p2), Group(B,false).
        val photoRouteItems = mutableListOf<RoutePhotoTypesAdapter.Type>()
        (if (state.filterRoutePhotoTypeId == 0) order?.routePhotoTypes?.toList() ?: emptyList()
        else order?.routePhotoTypes?.filter { it.id == state.filterRoutePhotoTypeId } ?: emptyList()).forEach {
            // A group counts as expanded when its id is in expandedRoutePhotoTypeIds.
            val isExpanded = state.expandedRoutePhotoTypeIds.any { id -> id == it.id }
            if (isExpanded.not()) photoRouteItems.add(RoutePhotoTypesAdapter.Type.Group(it, false))
            else {
                photoRouteItems.add(RoutePhotoTypesAdapter.Type.Group(it, true))
                if (it.routePhotos.isEmpty()) photoRouteItems.add(RoutePhotoTypesAdapter.Type.Empty(it))
                else it.routePhotos.forEach { routePhoto ->
                    photoRouteItems.add(RoutePhotoTypesAdapter.Type.Item(it, routePhoto))
                }
            }
        }

        // The arguments are positional, so their order must match the OrderViewModel constructor
        // parameters.
        return OrderViewModel(title, isVisiblePhotoRouteTypesMenuItem, photoRouteTypeItems, isVisibleContent, error5, index, isFamVisible, fabButtons,
            route, loadingDate, unloadingDate, kind, weight, volume, organization, manager, visiblePhone, recipientPhone, statusTitle, isSelectButtonsVisible, isLoadButtonVisible, isCompleteButtonVisible,
            isRouteEmptyVisible, isRouteListVisible, routeItems, isRoutePhotoTypeEmptyVisible, isVisibleRoutePhotoTypes, photoRouteItems)
    }
}
