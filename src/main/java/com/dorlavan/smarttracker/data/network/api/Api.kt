/*
 * Declares the backend's REST endpoints as a Retrofit interface, each path resolved against the
 * base URL of whichever Retrofit instance creates it. Most methods return an RxJava Single that
 * emits one converted response body or an error. The photo upload and delete methods return a
 * plain Call instead, which does nothing until the caller executes or enqueues it. Several names
 * are overloaded (orders, ordersRoutePhoto, user, notification, userPhoto), so the parameter list
 * picks the HTTP verb and path.
 */
package com.dorlavan.smarttracker.data.network.api

import com.dorlavan.smarttracker.data.network.model.CodeListResponseItem
import com.dorlavan.smarttracker.data.network.model.CoordinatesRequestItem
import com.dorlavan.smarttracker.data.network.model.FeedbackRequest
import com.dorlavan.smarttracker.data.network.model.GoogleMapResponse
import com.dorlavan.smarttracker.data.network.model.LoginRequest
import com.dorlavan.smarttracker.data.network.model.LoginResponse
import com.dorlavan.smarttracker.data.network.model.LogoutResponse
import com.dorlavan.smarttracker.data.network.model.NotificationRequest
import com.dorlavan.smarttracker.data.network.model.NotificationsResponseItem
import com.dorlavan.smarttracker.data.network.model.OrdersResponse
import com.dorlavan.smarttracker.data.network.model.OrdersResponseItem
import com.dorlavan.smarttracker.data.network.model.OrdersRoutePhotoResponse
import com.dorlavan.smarttracker.data.network.model.OrdersRoutePhotoTypeResponse
import com.dorlavan.smarttracker.data.network.model.RegistrationRequest
import com.dorlavan.smarttracker.data.network.model.RestoreRequest
import com.dorlavan.smarttracker.data.network.model.SendPhoneCodeRequest
import com.dorlavan.smarttracker.data.network.model.SendRestoringPhoneCodeRequest
import com.dorlavan.smarttracker.data.network.model.SyncResponse
import com.dorlavan.smarttracker.data.network.model.UserNotificationRequest
import com.dorlavan.smarttracker.data.network.model.UserPasswordRequest
import com.dorlavan.smarttracker.data.network.model.UserPhotoRequest
import com.dorlavan.smarttracker.data.network.model.UserRequest
import com.dorlavan.smarttracker.data.network.model.UserResponse
import com.dorlavan.smarttracker.data.network.model.VerifyPhoneCodeRequest

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations, so each path string and
 * parameter name must match the server exactly.
 */
interface Api {

    @POST("login")
    fun login(@Body body: LoginRequest): Single<LoginResponse>

    /**
     * Endpoints typed Single<Unit> carry no data the caller reads; the Single only reports success
     * or failure.
     */
    @POST("registration")
    fun registration(@Body body: RegistrationRequest): Single<Unit>

    @PUT("feedback")
    fun feedback(@Body body: FeedbackRequest): Single<Unit>

    @GET("code_list")
    fun codeList(): Single<List<CodeListResponseItem>>

    @POST("restore")
    fun restore(@Body body: RestoreRequest): Single<Unit>

    @POST("user/verify_phone_code")
    fun verifyPhoneCode(@Body body: VerifyPhoneCodeRequest): Single<Unit>

    @POST("user/send_phone_code")
    fun sendPhoneCode(@Body body: SendPhoneCodeRequest): Single<Unit>

    /**
     * This overload reads one order: orderId 42 becomes GET orders/42/main and yields a single
     * OrdersResponse, while the no-argument overload returns the whole list.
     */
    @GET("orders/{orderId}/main")
    fun orders(@Path("orderId") orderId: Int): Single<OrdersResponse>

    @GET("orders")
    fun orders(): Single<List<OrdersResponseItem>>

    @GET("orders/history")
    fun ordersHistory(): Single<List<OrdersResponseItem>>

    /**
     * Both ids go only into the path and there is no body; for example, orderId 7 and statusId 3
     * post to orders/7/status/3.
     */
    @POST("orders/{orderId}/status/{statusId}")
    fun ordersStatus(@Path("orderId") orderId: Int, @Path("statusId") statusId: Int): Single<Unit>

    /**
     * The file part takes its name and filename from the MultipartBody.Part, while the separate
     * RequestBody is sent as a part named photo. Returning Call bypasses the Rx adapter, so the
     * caller chooses the thread.
     */
    @Multipart
    @POST("orders/{orderId}/photo/{routePhotoId}")
    fun ordersRoutePhoto(
        @Path("orderId") orderId: Int,
        @Path("routePhotoId") routePhotoId: Int,
        @Part file: MultipartBody.Part,
        @Part("photo") photo: RequestBody
    ): Call<OrdersRoutePhotoResponse>

    /**
     * This uses the same path as the multipart upload above; the DELETE verb and the missing parts
     * tell the two overloads apart.
     */
    @DELETE("orders/{orderId}/photo/{routePhotoId}")
    fun ordersRoutePhoto(
        @Path("orderId") orderId: Int,
        @Path("routePhotoId") routePhotoId: Int
    ): Call<Unit>

    /**
     * This has the same two-part layout as ordersRoutePhoto, but the photo is addressed by its
     * photo type rather than by a route photo id.
     */
    @Multipart
    @POST("orders/{orderId}/photo_type/{routePhotoTypeId}/photo")
    fun ordersRoutePhotoType(
        @Path("orderId") orderId: Int,
        @Path("routePhotoTypeId") routePhotoTypeId: Int,
        @Part file: MultipartBody.Part,
        @Part("photo") photo: RequestBody
    ): Call<OrdersRoutePhotoTypeResponse>

    @GET("user")
    fun user(): Single<UserResponse>

    /**
     * POST with a UserRequest body updates the profile; the no-argument GET overload reads it.
     */
    @POST("user")
    fun user(@Body body: UserRequest): Single<Unit>

    @POST("user/password")
    fun userPassword(@Body body: UserPasswordRequest): Single<Unit>

    @PUT("user/notification")
    fun userNotification(@Body body: UserNotificationRequest): Single<Unit>

    @GET("sync")
    fun sync(): Single<SyncResponse>

    @POST("logout")
    fun logout(): Single<LogoutResponse>

    /**
     * GET lists the notifications for one type id, while the PUT overload below addresses a single
     * notification id and sends a body.
     */
    @GET("notification/{type_id}")
    fun notification(@Path("type_id") typeId: Int): Single<List<NotificationsResponseItem>>

    @PUT("notification/{notification_id}")
    fun notification(
        @Body body: NotificationRequest,
        @Path("notification_id") notificationId: Int
    ): Single<Unit>

    /**
     * Retrofit URL-encodes both strings as query parameters, so callers pass them unescaped.
     */
    @GET("google_maps")
    fun googleMaps(
        @Query("origin") origin: String,
        @Query("destination") destination: String
    ): Single<GoogleMapResponse>

    /**
     * The whole batch goes as one JSON array in a single request; an empty list still sends [].
     */
    @POST("coordinates")
    fun coordinates(@Body body: List<CoordinatesRequestItem>): Single<Unit>

    @GET("online")
    fun online(): Single<Unit>

    /**
     * DELETE clears the photo, and the POST overload sends a new one inside a JSON body rather
     * than as multipart.
     */
    @DELETE("user/photo")
    fun userPhoto(): Single<Unit>

    @POST("user/photo")
    fun userPhoto(@Body body: UserPhotoRequest): Single<Unit>

    @POST("user/send_restoring_phone_code")
    fun sendRestoringPhoneCode(@Body body: SendRestoringPhoneCodeRequest): Single<Unit>
}
