/*
 * Turns one order record from the network into the domain Order. OrdersResponse carries the
 * order's flat fields plus nested client, route-stop and photo lists. toOrder walks them in one
 * pass: it parses date strings into Date, turns integer codes into enum values through their get
 * lookups, and replaces absent text with empty strings. The classes hold no shared state and need
 * no call order.
 */
package com.dorlavan.smarttracker.data.network.model

import com.dorlavan.smarttracker.domain.model.ClientType
import com.dorlavan.smarttracker.domain.model.OperationType
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.domain.model.Route
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus
import com.dorlavan.smarttracker.domain.model.RoutePhotoType

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates stay as "yyyy-MM-dd" strings, and times, mass and volume stay as raw strings. status is an
 * integer code that toOrder resolves with OrderStatus.get. client may be null, while route_details
 * and photo are non-nullable lists.
 */
data class OrdersResponse(
    val id: Int,
    val num: String,
    val route: String,
    val lat_start: Double,
    val lng_start: Double,
    val lat_fin: Double,
    val lng_fin: Double,
    val loading_date: String,
    val loading_time_from: String,
    val loading_time_to:String,
    val unloading_date: String,
    val unloading_time_from:String,
    val unloading_time_to: String,
    val cargo_type: String,
    val mass: String,
    val volume: String,
    val status: Int,
    val client: Client?,
    val route_details: List<OrderRoute>,
    val photo: List<OrderPhoto>
) {
    /**
     * Order-level contact. When it is absent, toOrder fills organization, manager and phone with
     * empty strings.
     */
    data class Client(
        val org: String,
        val manager: String,
        val phone:String
    )
    /**
     * One route stop. operation_type must resolve through OperationType.get, or the !! in toOrder
     * throws. Null time_to, time_from and comment become empty strings.
     */
    data class  OrderRoute(
        val route_detail_id: Int,
        val city: String,
        val address: String,
        val date: String,
        val cargo_type: String,
        val time_to: String? ,
        val time_from: String? ,
        val operation_type: Int ,
        val loading_method: String,
        val mass: String,
        val volume: String,
        val comment: String? ,
        val client_detail: ClientDetail?
    )

    /**
     * type is a client-kind code passed to ClientType.get. A missing ClientDetail is looked up as
     * type 0, so that code must also resolve or toOrder throws.
     */
    data class ClientDetail(
        val org: String,
        val manager: String,
        val phone: String,
        val type: Int
    )

    /**
     * status is resolved by RoutePhotoStatus.get with !!. The url is passed through unchanged, and
     * local is set to an empty string.
     */
    data class  OrderRoutePhoto (
        val id: Int,
        val url: String,
        val status: Int,
        val comment: String?
    )

    /**
     * A photo category whose type becomes the RoutePhotoType title. A null route_photo yields an
     * empty mutable list rather than null.
     */
    data class OrderPhoto(
        val id: Int,
        val type: String,
        val comment: String?,
        val route_photo: List<OrderRoutePhoto>?
    )
    /**
     * Builds the Order in one pass. Each date goes through a new SimpleDateFormat with the default
     * locale, so a matching string becomes a Date at midnight in the default time zone, and a
     * string that does not match the pattern makes parse throw ParseException. Every enum lookup
     * is followed by !!, so any code that get maps to null throws NullPointerException and no
     * Order is returned.
     */
    fun toOrder(): Order {
        /**
         * isInProgress is true only for IN_PROGRESS or LOAD. Routes and photos keep the response
         * order.
         */
        return Order(
            id = id,
            number = num,
            route = route,
            loadingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(loading_date),
            unloadingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(unloading_date),
            status = OrderStatus.get(status)!!,
            isInProgress = OrderStatus.get(status) == OrderStatus.IN_PROGRESS || OrderStatus.get(status) == OrderStatus.LOAD,
            latStart = lat_start,
            lngStart = lng_start,
            latFin = lat_fin,
            lngFin = lng_fin,
            loadingTimeFrom = loading_time_from,
            loadingTimeTo = loading_time_to,
            unloadingTimeFrom = unloading_time_from,
            unloadingTimeTo = unloading_time_to,
            kind = cargo_type,
            weight = mass,
            volume = volume,
            organization = client?.org.orEmpty(),
            manager = client?.manager.orEmpty(),
            phone = client?.phone.orEmpty(),
            routes = route_details.map {routeDetails ->
                Route(
                    id = routeDetails.route_detail_id,
                    city = routeDetails.city,
                    address = routeDetails.address,
                    date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(routeDetails.date),
                    timeTo = routeDetails.time_to.orEmpty(),
                    timeFrom = routeDetails.time_from.orEmpty(),
                    kind = routeDetails.cargo_type,
                    operationType = OperationType.get(routeDetails.operation_type)!!,
                    loadingMethod = routeDetails.loading_method,
                    weight = routeDetails.mass,
                    volume = routeDetails.volume,
                    comment = routeDetails.comment.orEmpty(),
                    clientOrganization = routeDetails.client_detail?.org.orEmpty(),
                    clientManager = routeDetails.client_detail?.manager.orEmpty(),
                    clientPhone = routeDetails.client_detail?.phone.orEmpty(),
                    clientType = ClientType.get(routeDetails.client_detail?.type ?: 0)!!
                )
            },
            routePhotoTypes = photo.map { photo ->
                RoutePhotoType(
                    id = photo.id,
                    title = photo.type,
                    comment =  photo.comment.orEmpty(),
                    routePhotos = photo.route_photo?.map {
                        // local is always empty here.
                        RoutePhoto(
                            id = it.id,
                            url = it.url,
                            status = RoutePhotoStatus.get(it.status)!!,
                            comment = it.comment.orEmpty(),
                            local = ""
                        )
                    }?.toMutableList().orEmpty().toMutableList()
                )
            }.toMutableList(),
        )
    }
}
