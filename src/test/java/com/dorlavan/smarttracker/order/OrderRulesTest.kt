/*
 * Unit tests of the order domain and screen logic on Robolectric. The io scheduler is replaced so
 * that Rx chains finish on the test thread. The fakes are Proxy instances that answer by method
 * name. order() builds order 102 with a chosen status and photo groups, and photo() builds a
 * RoutePhoto whose url is "u" followed by its id. Each test feeds a domain class, reducer or
 * transformer and compares the result.
 */
package com.dorlavan.smarttracker.order

import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.data.network.model.GoogleMapResponse
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.interactor.OrdersInteractorImpl
import com.dorlavan.smarttracker.domain.interactor.RoutesInteractorImpl
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus
import com.dorlavan.smarttracker.domain.model.RoutePhotoType
import com.dorlavan.smarttracker.domain.preferences.LocalPreferences
import com.dorlavan.smarttracker.domain.repository.OrdersRepository
import com.dorlavan.smarttracker.presentation.ui.order.OrderFeature
import com.dorlavan.smarttracker.presentation.ui.order.OrderViewModelTransformer
import com.dorlavan.smarttracker.presentation.ui.order.RoutePhotoTypesAdapter.Type
import com.google.android.gms.maps.model.LatLng
import com.riningan.util.Logger

import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Proxy
import java.util.Date

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules under the order screens: order and route-photo statuses (what each status offers, which
 * photos a refresh keeps, which the sender retries), the photo filter and groups, and the route's
 * polyline decoding.
 */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    @Before
    fun setUp() {
        // The log goes to Crashlytics, which the phone alone sets up.
        Logger.Config.setOnMessageListener { _, _ -> }
        // Trampoline runs io work at once on the calling thread, so blockingGet and test() see the
        // results synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * The url is "u" plus the id, so an asserted list shows whether a refresh kept the local url
     * or took the remote one.
     */
    private fun photo(id: Int, status: RoutePhotoStatus, local: String = "") = RoutePhoto(id, "u$id", status, "", local)

    private fun order(status: OrderStatus, vararg types: RoutePhotoType) = Order(
        102, "ЗК-0102", "", Date(0), Date(0), status, false, 0.0, 0.0, 0.0, 0.0, "", "", "", "",
        "", "", "", "", "", "", emptyList(), types.toMutableList()
    )

    /**
     * Routes every interface call to answer with its method name and arguments. Proxy passes null
     * for a call with no arguments, and that becomes an empty array here.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun statusIdsAndPhotoWorkflows() {
        // Indexing OrderStatus by server id gives the status, and an unknown id such as 6 gives
        // null.
        assertEquals(OrderStatus.COMPLETE, OrderStatus[4])
        assertEquals(OrderStatus.LOAD, OrderStatus[5])
        assertNull(OrderStatus[6])
        assertEquals(RoutePhotoStatus.CHANGE_FAIL, RoutePhotoStatus[105])
        val statuses = RoutePhotoStatus.values()
        // The local main statuses are exactly the ids 100 through 108.
        assertEquals(statuses.filter { it.id in 100..108 }, statuses.filter { it.isLocalMain() })
        // New covers 100 to 102, fail covers 102, 105 and 108, and prepare covers 100, 103 and
        // 106. So 100 is both new and prepare, and 102 is both new and fail.
        assertEquals(listOf(100, 101, 102), statuses.filter { it.isNew() }.map { it.id })
        assertEquals(listOf(102, 105, 108), statuses.filter { it.isFail() }.map { it.id })
        assertEquals(listOf(100, 103, 106), statuses.filter { it.isPrepare() }.map { it.id })
    }

    @Test
    fun refreshKeepsPhotosInLocalWork() {
        // The local group holds an unsent new photo, a change in progress, a photo on check and a
        // rejected photo.
        val local = order(OrderStatus.IN_PROGRESS, RoutePhotoType(1, "A", "", mutableListOf(
            photo(1, RoutePhotoStatus.ADD_FAIL, "new"), photo(2, RoutePhotoStatus.CHANGING, "changed"),
            photo(3, RoutePhotoStatus.ON_CHECK, "sent"), photo(4, RoutePhotoStatus.NOT_APPROVED))))
        // The remote order is LOAD, renames group 1 to A2 and gives photo 2 a new url. It approves
        // 3, drops 4, adds 5 and adds a second group with id 9.
        val remote = order(OrderStatus.LOAD, RoutePhotoType(1, "A2", "", mutableListOf(
            photo(2, RoutePhotoStatus.NOT_APPROVED).apply { url = "v2" }, photo(3, RoutePhotoStatus.APPROVED),
            photo(5, RoutePhotoStatus.ON_CHECK))), RoutePhotoType(9, "B", "", mutableListOf()))
        local.updateFull(remote)
        assertEquals(OrderStatus.LOAD, local.status)
        assertEquals(listOf("A2", "B"), local.routePhotoTypes.map { it.title })
        // Traced: 1 stays although the server lacks it, and 2 keeps CHANGING and its local file
        // but takes url v2. 3 takes the remote APPROVED and loses its local file, 4 is gone, and 5
        // arrives from the server.
        assertEquals(
            listOf(photo(1, RoutePhotoStatus.ADD_FAIL, "new"), RoutePhoto(2, "v2", RoutePhotoStatus.CHANGING, "", "changed"),
                photo(3, RoutePhotoStatus.APPROVED), photo(5, RoutePhotoStatus.ON_CHECK)),
            local.routePhotos()
        )
    }

    /**
     * Flattens every group's photos, in group order.
     */
    private fun Order.routePhotos() = routePhotoTypes.flatMap { it.routePhotos }

    @Test
    fun senderRetriesOnlyFailedAndPreparedPhotos() {
        // One photo per RoutePhotoStatus, with the photo id equal to the status id.
        val order = order(OrderStatus.IN_PROGRESS, RoutePhotoType(1, "A", "", RoutePhotoStatus.values()
            .map { photo(it.id, it) }.toMutableList()))
        val sent = mutableListOf<Int>()
        val repository = fake<OrdersRepository> { name, args ->
            when (name) {
                "getOrders" -> Single.just(listOf(order))
                // The first photo's processing fails; the photos after it are still sent.
                "processingRoutePhoto" -> (if (sent.isEmpty()) Single.error(IllegalStateException()) else Single.just(Unit))
                    .also { sent += args[1] as Int }
                else -> error(name)
            }
        }
        val interactor = OrdersInteractorImpl(repository, fake<LocalPreferences> { name, _ -> error(name) }, SchedulersProvider())
        // start must complete before process, which sends from the orders that start loaded.
        interactor.start().test().assertComplete()
        // process still emits exactly one value, even though the first photo's processing failed.
        interactor.process().test().assertValueCount(1)
        // Only the prepare and fail statuses are sent, in id order; 101, 104, 107 and the server
        // statuses are skipped.
        assertEquals(listOf(100, 102, 103, 105, 106, 108), sent)
    }

    @Test
    fun orderScreenOffersOneStepForEachStatus() {
        val view = OrderViewModelTransformer()
        val type = RoutePhotoType(1, "A", "", mutableListOf())
        // Page 2 is the photos page; the four flags are select, load, complete and the photo menu.
        fun offered(status: OrderStatus) = view(OrderFeature.State(order = order(status, type), pageIndex = 2)).let {
            listOf(it.isSelectButtonsVisible, it.isLoadButtonVisible, it.isCompleteButtonVisible, it.isFamVisible)
        }
        // A NEW order offers only the select buttons.
        assertEquals(listOf(true, false, false, false), offered(OrderStatus.NEW))
        // IN_PROGRESS offers loading and the photo menu, and LOAD offers completion and the menu.
        assertEquals(listOf(false, true, false, true), offered(OrderStatus.IN_PROGRESS))
        assertEquals(listOf(false, false, true, true), offered(OrderStatus.LOAD))
        // COMPLETE keeps only the photo menu, and REFUSAL offers nothing.
        assertEquals(listOf(false, false, false, true), offered(OrderStatus.COMPLETE))
        assertEquals(listOf(false, false, false, false), offered(OrderStatus.REFUSAL))
        // The photo menu belongs to the photos page only.
        assertEquals(false, view(OrderFeature.State(order = order(OrderStatus.LOAD, type), pageIndex = 1)).isFamVisible)
    }

    @Test
    fun photoFilterAndExpandedGroups() {
        val a = RoutePhotoType(1, "A", "", mutableListOf(photo(11, RoutePhotoStatus.APPROVED), photo(12, RoutePhotoStatus.ON_CHECK)))
        val b = RoutePhotoType(2, "B", "", mutableListOf())
        val view = OrderViewModelTransformer()
        val state = OrderFeature.State(order = order(OrderStatus.IN_PROGRESS, a, b), expandedRoutePhotoTypeIds = listOf(1, 2))
        // An expanded group yields its header flagged true, then one Item per photo, or Empty when
        // it has no photos.
        assertEquals(
            listOf(Type.Group(a, true), Type.Item(a, a.routePhotos[0]), Type.Item(a, a.routePhotos[1]), Type.Group(b, true), Type.Empty(b)),
            view(state).routePhotoTypes
        )
        // Filtering by type id 2 leaves only group B.
        assertEquals(listOf(Type.Group(b, true), Type.Empty(b)), view(state.copy(filterRoutePhotoTypeId = 2)).routePhotoTypes)
        // With nothing expanded, only collapsed headers remain.
        assertEquals(listOf(Type.Group(a, false), Type.Group(b, false)), view(state.copy(expandedRoutePhotoTypeIds = emptyList())).routePhotoTypes)
    }

    @Test
    fun linkToPhotoOpensItsGroupOnFirstLoadOnly() {
        val reduce = OrderFeature.ReducerImpl()
        // On the first load, GettingOrder(2, 21) opens page 2 and expands group 2.
        var state = reduce(OrderFeature.State(), OrderFeature.Effect.GettingOrder(2, 21))
        assertEquals(2 to listOf(2), state.pageIndex to state.expandedRoutePhotoTypeIds)
        state = reduce(state, OrderFeature.Effect.TogglingRoutePhotoType(7))
        state = reduce(state, OrderFeature.Effect.ChangingPage(0))
        // A second GettingOrder keeps page 0 and the groups already expanded, so the link acts on
        // the first load only.
        state = reduce(state, OrderFeature.Effect.GettingOrder(2, 21))
        assertEquals(0 to listOf(2, 7), state.pageIndex to state.expandedRoutePhotoTypeIds)
        // Groups that the loaded order lacks are no longer expanded.
        state = reduce(state, OrderFeature.Effect.GetOrderResultingSuccess(order(OrderStatus.NEW, RoutePhotoType(7, "", "", mutableListOf())), 21))
        // The loaded order holds only group 7, so group 2 drops out.
        assertEquals(listOf(7), state.expandedRoutePhotoTypeIds)
        // Toggling a group that is already expanded collapses it.
        assertEquals(emptyList<Int>(), reduce(state, OrderFeature.Effect.TogglingRoutePhotoType(7)).expandedRoutePhotoTypeIds)
    }

    @Test
    fun polylineDecoding() {
        // decodePoints turns an encoded polyline into LatLng points, and this string is expected
        // to give three of them.
        assertEquals(
            listOf(LatLng(38.5, -120.2), LatLng(40.7, -120.95), LatLng(43.252, -126.453)),
            RoutesInteractorImpl.decodePoints("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        )
        // A cut string keeps the points decoded before the cut.
        assertEquals(listOf(LatLng(38.5, -120.2)), RoutesInteractorImpl.decodePoints("_p~iF~ps|U_ulL"))
    }

    @Test
    fun routeRunsFromStartThroughStepsToEnd() {
        // Each route comes from a fake Api whose googleMaps call must receive the start and end as
        // "lat,lng" strings. Empty legs mean the response has no route at all.
        fun routes(vararg legs: GoogleMapResponse.Leg) = RoutesInteractorImpl(fake<Api> { name, args ->
            assertEquals("googleMaps" to listOf("1.0,2.0", "3.0,4.0"), name to args.toList())
            Single.just(GoogleMapResponse(if (legs.isEmpty()) emptyList() else listOf(GoogleMapResponse.Route(legs.toList()))))
        }).get(1.0, 2.0, 3.0, 4.0).test()
        val leg = GoogleMapResponse.Leg(GoogleMapResponse.Location(1.0, 2.0), GoogleMapResponse.Location(3.0, 4.0),
            listOf(GoogleMapResponse.Step(GoogleMapResponse.Polyline("_p~iF~ps|U"))))
        // The route runs from the leg's start, through the decoded step points, to the leg's end.
        routes(leg).assertValue(listOf(LatLng(1.0, 2.0), LatLng(38.5, -120.2), LatLng(3.0, 4.0)))
        // A response without routes fails with ErrorEmptyRoute.
        routes().assertError(AppError.ErrorEmptyRoute)
    }
}
