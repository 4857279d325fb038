/*
 * Keeps a local order database in step with the server and carries out route photo uploads,
 * replacements and removals. The update methods fetch orders through mApi, merge them into the
 * rows rebuilt by getLocal and write them back with mOrdersDao, while the get methods only read
 * and filter those rows. Photo edits are first stored locally with a PREPARE_FOR_* status, and
 * processingRoutePhoto later sends the matching request and records the resulting status. Every
 * DAO access in the class happens inside synchronized(mLock), so a refresh and a photo edit cannot
 * interleave their reads and writes.
 */
package com.dorlavan.smarttracker.data.repository

import android.content.Context
import android.util.Base64
import com.dorlavan.smarttracker.common.nothing
import com.dorlavan.smarttracker.data.db.dao.OrdersDao
import com.dorlavan.smarttracker.data.network.api.Api
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus
import com.dorlavan.smarttracker.domain.model.RoutePhotoType
import com.dorlavan.smarttracker.domain.repository.OrdersRepository
import io.reactivex.Single
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * mContext is used here only to find the external cache directory for temporary image files.
 */
class OrdersRepositoryImpl(
    private val mApi: Api, private val mOrdersDao: OrdersDao, private val mContext: Context
) : OrdersRepository {

    /**
     * Set to the current time after each successful actual-orders refresh; Date(1), one
     * millisecond past the epoch, is the value clear() restores.
     */
    private var mActualLastUpdateTime = Date(1)

    private var mHistoryLastUpdateTime = Date(1)

    /**
     * Monitor held around every read-modify-write of the order tables, including the blocking
     * uploads in processingRoutePhoto.
     */
    private val mLock = Any()

    /**
     * Example: local orders 1 NEW, 2 COMPLETE and 3 IN_PROGRESS, with remote orders 1 and 4.
     * Orders 1 and 3 are deleted and 2 is kept; then local 1, updated with updateLess from remote
     * 1, is inserted along with remote 4, so order 3 is gone.
     */
    override fun updateActualOrders(): Single<Unit> =
        mApi.orders()
            .onErrorResumeNext { error ->
                when (val appError = AppError.getError(error)) {
                    is AppError.Error5 -> {
                        // An Error5 becomes an empty remote list, so the merge below deletes every
                        // local NEW, IN_PROGRESS and LOAD order and inserts nothing.
                        Single.just(listOf())
                    }
                    else -> {
                        // Any other failure is converted by AppError.getError and ends the Single
                        // with that error, leaving the database untouched.
                        Single.error(appError)
                    }
                }
            }
            .map { list -> list.map { it.toOrder() } }
            .map { remoteActualOrders ->
                synchronized(mLock) {
                    // The read happens inside the lock so that the rows being deleted and merged
                    // match what is stored right now.
                    val localOrders = getLocal()
                    // Local actual orders and orders present in the remote list are replaced below
                    mOrdersDao.delete(localOrders.filter { localOrder ->
                        localOrder.status == OrderStatus.IN_PROGRESS ||
                                localOrder.status == OrderStatus.NEW ||
                                localOrder.status == OrderStatus.LOAD ||
                                remoteActualOrders.any { it.id == localOrder.id }
                    })

                    // A remote order already stored locally is written as the local object after
                    // updateLess, not as the remote copy. Its old row was deleted just above
                    // because its id appears in the remote list.
                    mOrdersDao.insert(remoteActualOrders.map { remoteOrder ->
                        localOrders.find { it.id == remoteOrder.id }?.also { it.updateLess(remoteOrder) }
                            ?: remoteOrder
                    })
                }

                // Reached only after the merge completes; an error thrown by the DAO skips it.
                mActualLastUpdateTime = Date()
            }

    /**
     * Example: local 2 COMPLETE and 5 NEW, with remote 5. Both 2 (completed) and 5 (in the remote
     * list) are deleted, and local 5 is reinserted after updateLess with remote 5.
     */
    override fun updateHistoryOrders(): Single<Unit> =
        mApi.ordersHistory()
            .onErrorResumeNext { error ->
                when (val appError = AppError.getError(error)) {
                    is AppError.Error5 -> {
                        // As with actual orders, an Error5 leads to an empty list, so every local
                        // COMPLETE order is removed.
                        Single.just(listOf())
                    }
                    else -> {
                        Single.error(appError)
                    }
                }
            }
            .map { list -> list.map { it.toOrder() } }
            .map { remoteHistoryOrders ->
                synchronized(mLock) {
                    val localOrders = getLocal()
                    // Local completed orders and orders present in the remote list are replaced below
                    mOrdersDao.delete(localOrders.filter { localOrder ->
                        localOrder.status == OrderStatus.COMPLETE ||
                                remoteHistoryOrders.any { it.id == localOrder.id }
                    })

                    mOrdersDao.insert(remoteHistoryOrders.map { remoteOrder ->
                        localOrders.find { it.id == remoteOrder.id }?.also { it.updateLess(remoteOrder) }
                            ?: remoteOrder
                    })
                }

                mHistoryLastUpdateTime = Date()
            }

    /**
     * Unlike the list refreshes, a known order gets updateFull and an in-place DAO update with no
     * delete; an unknown id is inserted as a new row.
     */
    override fun updateOrderById(orderId: Int): Single<Unit> =
        mApi.orders(orderId)
            .map { it.toOrder() }
            .map { remoteOrder ->
                synchronized(mLock) {
                    getLocal().find { it.id == remoteOrder.id }
                        ?.also {
                            it.updateFull(remoteOrder)
                            mOrdersDao.update(it)
                        }
                        ?: mOrdersDao.insert(listOf(remoteOrder))
                }
            }

    /**
     * fromCallable defers the read until subscription, and each call builds new Order objects, so
     * changing them has no effect until they are passed to the DAO.
     */
    override fun getOrders(): Single<List<Order>> =
        Single.fromCallable {
            synchronized(mLock) {
                getLocal()
            }
        }

    /**
     * Uses the same three statuses that updateActualOrders treats as replaceable.
     */
    override fun getActualOrders(): Single<List<Order>> =
        getOrders()
            .map {
                it.filter { order ->
                    order.status == OrderStatus.IN_PROGRESS || order.status == OrderStatus.NEW || order.status == OrderStatus.LOAD
                }
            }

    override fun getHistoryOrders(): Single<List<Order>> =
        getOrders()
            .map {
                it.filter { order ->
                    order.status == OrderStatus.COMPLETE
                }
            }

    /**
     * first throws NoSuchElementException when no order has this id, and the Single fails with it.
     */
    override fun getOrderById(orderId: Int): Single<Order> =
        getOrders()
            .map { it.first { order -> order.id == orderId } }

    /**
     * The status is changed on the server first, and only on success is this one order refetched,
     * so the local copy takes its state from the server.
     */
    override fun changeStatus(orderId: Int, orderStatus: OrderStatus): Single<Unit> =
        mApi.ordersStatus(orderId, orderStatus.id)
            .flatMap { updateOrderById(orderId) }

    override fun addRoutePhoto(
        orderId: Int, routePhotoTypeId: Int, routePhoto: RoutePhoto
    ): Single<Unit> =
        Single.fromCallable {
            synchronized(mLock) {
                // A missing order makes first throw, and the Single ends with that error.
                val localOrder = getLocal().first { it.id == orderId }
                val isAdded =
                    localOrder.getRoutePhotoType(routePhotoTypeId)?.routePhotos?.add(routePhoto)
                        ?: false

                // add returns false when the photo type is missing or the collection did not
                // change; nothing is written then. The read and this write hold the lock
                // together, so a refresh cannot come in between.
                if (isAdded) {
                    mOrdersDao.update(localOrder)
                }
            }
        }

    override fun changeRoutePhoto(orderId: Int, routePhotoId: Int, photo: String): Single<Unit> =
        Single.fromCallable {
            synchronized(mLock) {
                val localOrder = getLocal().first { it.id == orderId }
                // When no photo has this id, nothing is written and the Single still succeeds.
                val routePhoto = localOrder.getRoutePhoto(routePhotoId)
                if (routePhoto != null) {
                    routePhoto.apply {
                        local = photo
                        status = RoutePhotoStatus.PREPARE_FOR_CHANGE
                    }

                    mOrdersDao.update(localOrder)
                }
            }
        }

    override fun removeRoutePhoto(orderId: Int, routePhotoId: Int): Single<Unit> =
        Single.fromCallable {
            synchronized(mLock) {
                val localOrder = getLocal().first { it.id == orderId }
                val routePhoto = localOrder.getRoutePhoto(routePhotoId)
                if (routePhoto != null) {
                    routePhoto.apply {
                        status = RoutePhotoStatus.PREPARE_FOR_REMOVE
                    }

                    mOrdersDao.update(localOrder)
                }
            }
        }

    override fun processingRoutePhoto(orderId: Int, routePhotoId: Int): Single<Unit> =
        Single.fromCallable {
            synchronized(mLock) {
                val order = getLocal().first { it.id == orderId }
                // Every type is scanned and nothing breaks the loop, so if two types held this
                // photo id, the later type and its photo would be used.
                var orderRoutePhotoType: RoutePhotoType? = null
                var orderRoutePhoto: RoutePhoto? = null

                for (type in order.routePhotoTypes) {
                    type.getRoutePhoto(routePhotoId)?.let {
                        orderRoutePhotoType = type
                        orderRoutePhoto = it
                    }
                }

                if (orderRoutePhotoType != null && orderRoutePhoto != null) {
                    when (orderRoutePhoto?.status) {
                        // Upload of a new photo. Pending, previously failed and in-progress adds
                        // all take this path, so a retry sends the request again.
                        RoutePhotoStatus.PREPARE_FOR_ADD, RoutePhotoStatus.ADD_FAIL, RoutePhotoStatus.ADDING -> {
                            var image: File? = null
                            try {
                                // execute() is a synchronous call made while mLock is held, so
                                // other repository operations wait until it returns. The part's
                                // filename comes from the hash of the Base64 string.
                                val response =
                                    mApi.ordersRoutePhotoType(
                                        order.id,
                                        orderRoutePhotoType!!.id,
                                        MultipartBody.Part.createFormData(
                                            "photo",
                                            "${orderRoutePhoto!!.local.hashCode()}.jpg",
                                            RequestBody.create(
                                                MediaType.parse("image/*"),
                                                saveImage(orderRoutePhoto!!.local)!!.also { image = it }
                                            )
                                        ),
                                        RequestBody.create(
                                            MediaType.parse("text/plain"), "image-type"
                                        )
                                    ).execute()

                                if (response.code() == 200) {
                                    // The order is deleted while the photo still has its old id,
                                    // then reinserted with the id and url returned by the server.
                                    mOrdersDao.delete(listOf(order))
                                    orderRoutePhoto!!.apply {
                                        status = RoutePhotoStatus.ON_CHECK
                                        id = response.body()!!.photo_id
                                        url = response.body()!!.url
                                        local = ""
                                    }
                                    mOrdersDao.insert(listOf(order))
                                } else {
                                    throw HttpException(response)
                                }
                            } catch (e: Throwable) {
                                // Any Throwable lands here, including a null from saveImage
                                // hitting !!, a bad Base64 string or a non-200 response, and the
                                // photo is stored as ADD_FAIL.
                                orderRoutePhoto!!.status = RoutePhotoStatus.ADD_FAIL
                                mOrdersDao.update(order)
                            } finally {
                                // The temp file is removed whether the upload succeeded or failed;
                                // image stays null if saveImage never returned a file.
                                image?.delete()
                            }
                        }
                        // Replacement of an existing photo. Its id does not change, so a plain
                        // update is enough and no delete and reinsert is needed.
                        RoutePhotoStatus.PREPARE_FOR_CHANGE, RoutePhotoStatus.CHANGE_FAIL, RoutePhotoStatus.CHANGING -> {
                            var image: File? = null
                            try {
                                val response =
                                    mApi.ordersRoutePhoto(
                                        order.id,
                                        orderRoutePhoto!!.id,
                                        MultipartBody.Part.createFormData(
                                            "photo",
                                            "${orderRoutePhoto!!.local.hashCode()}.jpg",
                                            RequestBody.create(
                                                MediaType.parse("image/*"),
                                                saveImage(orderRoutePhoto!!.local)!!.also { image = it }
                                            )
                                        ),
                                        RequestBody.create(
                                            MediaType.parse("text/plain"), "image-type"
                                        )
                                    ).execute()
                                if (response.code() == 200) {
                                    orderRoutePhoto!!.apply {
                                        status = RoutePhotoStatus.ON_CHECK
                                        url = response.body()!!.url
                                        local = ""
                                    }
                                } else {
                                    throw HttpException(response)
                                }
                            } catch (e: Throwable) {
                                orderRoutePhoto!!.status = RoutePhotoStatus.CHANGE_FAIL
                            } finally {
                                // Runs on both outcomes, storing either ON_CHECK with the new url
                                // or CHANGE_FAIL.
                                mOrdersDao.update(order)
                                image?.delete()
                            }
                        }
                        // Removal sends only the order id and the photo id, with no image body.
                        RoutePhotoStatus.PREPARE_FOR_REMOVE, RoutePhotoStatus.REMOVE_FAIL, RoutePhotoStatus.REMOVING -> {
                            try {
                                val response = mApi.ordersRoutePhoto(
                                    order.id,
                                    orderRoutePhoto!!.id
                                ).execute()
                                if (response.code() == 200) {
                                    // The delete runs while the photo is still in its type's
                                    // collection, and the reinsert runs after it has been taken
                                    // out.
                                    mOrdersDao.delete(listOf(order))
                                    orderRoutePhotoType!!.routePhotos.remove(orderRoutePhoto)
                                    mOrdersDao.insert(listOf(order))
                                } else {
                                    throw HttpException(response)
                                }
                            } catch (e: Throwable) {
                                orderRoutePhoto!!.status = RoutePhotoStatus.REMOVE_FAIL
                                mOrdersDao.update(order)
                            }
                        }
                        else -> nothing()
                    }
                }
            }
        }

    override fun clear(): Single<Unit> =
        Single.fromCallable {
            // The timestamps are reset before the lock is taken, while the table wipe runs under
            // mLock.
            mActualLastUpdateTime = Date(1)
            mHistoryLastUpdateTime = Date(1)

            synchronized(mLock) {
                mOrdersDao.deleteAll()
            }
        }

    /**
     * Rebuilds every order from two full-table reads. It is called only from code that already
     * holds mLock.
     */
    private fun getLocal(): List<Order> {
        val withRoutes = mOrdersDao.getAllOrders()
        val routePhotoEntities = mOrdersDao.getAllRoutePhotos()

        // Attach the stored route photos to their order and photo type
        return withRoutes.map { order ->
            order.toOrder().apply {
                // Example: a stored photo with orderId 7 and routePhotoTypeId 3 is attached to
                // type 3 of order 7. A photo whose type id matches none of its order's types is
                // attached nowhere.
                routePhotoTypes.forEach { routePhotoType ->
                    routePhotoType.routePhotos.addAll(
                        routePhotoEntities.filter { photo ->
                            photo.orderId == id && photo.routePhotoTypeId == routePhotoType.id
                        }.map {
                            it.toRoutePhoto()
                        }
                    )
                }
            }
        }
    }

    /**
     * Decodes a Base64 image into a temp file in the external cache directory, or in the default
     * temp directory when that is null, and returns null if opening, writing or closing fails.
     */
    private fun saveImage(imageData: String): File? {
        // Base64.decode throws IllegalArgumentException on bad input, and that exception
        // propagates to the caller without being caught here.
        val decodedString = Base64.decode(imageData, Base64.DEFAULT)
        // On success the caller deletes the temp file after sending it.
        val file = File.createTempFile("image", null, mContext.externalCacheDir)
        // If the file cannot be opened, it is deleted before returning null, so no empty temp file
        // is left behind.
        val fos = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            file.delete()
            return null
        }
        val bos = BufferedOutputStream(fos)

        try {
            bos.write(decodedString)
        } catch (e: IOException) {
            file.delete()
            return null
        } finally {
            // A return inside finally overrides the earlier outcome, so a close failure yields
            // null even after a successful write.
            try {
                bos.close()
            } catch (e: IOException) {
                // A close failure is logged, and no file is returned.
                e.printStackTrace()
                file.delete()
                return null
            }
        }

        return file
    }
}
