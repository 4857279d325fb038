package com.dorlavan.smarttracker.presentation.ui.route

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel
import com.google.android.gms.maps.model.LatLng

/**
 * The markers and the route are drawn only once isMapReady is true.
 */
data class RouteViewModel(
    val title: String,
    val isMapReady: Boolean,
    val start: LatLng,
    val finish: LatLng,
    val route: List<LatLng>
) : BaseViewModel
