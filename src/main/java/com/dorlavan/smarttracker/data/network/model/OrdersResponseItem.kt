/*
 * Holds one order as it arrives from the network and converts it into the domain Order. The
 * conversion parses the two dates, maps the status code and sets is_working to a boolean. It fills
 * every remaining Order field with zero, an empty string or an empty list.
 */
package com.dorlavan.smarttracker.data.network.model

import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.domain.model.Route
import com.dorlavan.smarttracker.domain.model.RoutePhotoType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

data class OrdersResponseItem(

    val id: Int,
    val num: String,
    val route: String,
    val loading_date: String,
    val unloading_date: String,
    val status: Int,
    val is_working: Int
) {
    /**
     * Both dates are parsed with the yyyy-MM-dd pattern in the device locale, so malformed text
     * makes parse throw ParseException. Only is_working == 1 becomes true; 0 or 2 give false. If
     * OrderStatus.get returns null for the code, !! throws.
     */
    fun toOrder(): Order {
        return Order(
            id,
            num,
            route,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(loading_date),
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(unloading_date),
            OrderStatus.get(status)!!,
            is_working == 1,
            0.0,
            0.0,
            0.0,
            0.0,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            emptyList<Route>(),
            ArrayList<RoutePhotoType>()
        )
    }
}
