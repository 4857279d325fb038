package com.dorlavan.smarttracker.presentation.ui.order

import com.dorlavan.smarttracker.domain.model.Route
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

/**
 * Every field is a val, so changing state means building a new instance, e.g. with copy();
 * data-class equality compares all fields. In menuFilters and fabButtons, each pair is a route
 * photo type's id and title.
 */
data class OrderViewModel(
    val title: String,

    val isFilterVisible: Boolean,
    val menuFilters: List<Pair<Int, String>>,
    val isPagesVisible: Boolean,
    val isOrderError5Visible: Boolean,
    val pageIndex: Int,
    val isFamVisible: Boolean,
    val fabButtons: List<Pair<Int, String>>,

    val route: String,
    val dateLoading: String,
    val dateUploading: String,
    val kind: String,
    val weight: String,
    val volume: String,
    val organization: String,
    val manager: String,
    val isPhoneClickable: Boolean,
    val phone: String,
    val status: String,

    val isSelectButtonsVisible: Boolean,
    val isLoadButtonVisible: Boolean,
    val isCompleteButtonVisible: Boolean,

    val isRouteEmptyVisible: Boolean,
    val isRouteListVisible: Boolean,
    val routes: List<Route>,

    val isRoutePhotoTypeEmptyVisible: Boolean,
    val isRoutePhotoTypeListVisible: Boolean,
    val routePhotoTypes: List<RoutePhotoTypesAdapter.Type>
) : BaseViewModel
