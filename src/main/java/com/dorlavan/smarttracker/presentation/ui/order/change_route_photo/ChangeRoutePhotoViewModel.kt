/*
 * A view model type for the route-photo dialog with no members of its own.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

class ChangeRoutePhotoViewModel : BaseViewModel
