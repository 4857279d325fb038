/*
 * Replaces a route photo of an order with an image from the gallery or the camera, as an MVICore
 * feature. The actor picks the image, passes it to the orders interactor and turns the result into
 * a success or fail effect. The reducer gives back the same empty state, and the news publisher
 * turns each effect into news that a listener can show to the user.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class ChangeRoutePhotoFeature
@Inject
constructor(
    ordersInteractor: OrdersInteractor,
    imagePickerInteractor: ImagePickerInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<ChangeRoutePhotoFeature.Wish, ChangeRoutePhotoFeature.Effect, ChangeRoutePhotoFeature.State, ChangeRoutePhotoFeature.News>(
    State(),
    actor = ActorImpl(ordersInteractor, imagePickerInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // Both wishes carry the order id and the route photo whose id picks the photo to replace; they
    // differ only in where the image comes from.
    sealed class Wish {
        class GetGallery(val orderId: Int, val routePhoto: RoutePhoto) : Wish()
        class GetNewPhoto(val orderId: Int, val routePhoto: RoutePhoto) : Wish()
    }
    // Each effect is the final result of one wish, since the actor emits exactly one of these per
    // image the picker returns.
    sealed class Effect {
        object ChangeRoutePhotoLocalResultingSuccess : Effect()
        class ChangeRoutePhotoLocalResultingFail(val error: AppError) : Effect()
    }
    // State has no fields, so results reach the UI only through news, never through state changes.
    class State {  }
    sealed class News {
        object Success : News()
        class Error(val error: AppError) : News()
    }

    // Builds one effect stream per wish; the gallery and camera branches differ only in which URI
    // they ask for and the flag passed to getImage.
    class ActorImpl constructor(
        private val mOrdersInteractor: OrdersInteractor,
        private val mImagePickerInteractor: ImagePickerInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(
            state: State,
            wish: Wish
        ): Observable<out Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // Picking runs on the post-execution scheduler and the upload on the executor
            // scheduler, and the effect is delivered on the post-execution scheduler.
            // onErrorReturn turns a failure at any step, such as a denied permission or a failed
            // upload, into a fail effect, so the stream ends normally rather than with an error.
            return when (wish) {
                is Wish.GetGallery -> mImagePickerInteractor
                    .getGalleryUri()
                    .flatMap { mImagePickerInteractor.getImage(it, false) }
                    .subscribeOn(mSchedulersProvider.postExecutionThread())
                    .observeOn(mSchedulersProvider.executorThread())
                    .flatMap { mOrdersInteractor.changeOrderRoutePhoto(wish.orderId, wish.routePhoto.id, it) }
                    .map { Effect.ChangeRoutePhotoLocalResultingSuccess as Effect }
                    .onErrorReturn { Effect.ChangeRoutePhotoLocalResultingFail(AppError.getError(it)) }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread())
                is Wish.GetNewPhoto -> mImagePickerInteractor
                    .getCameraUri()
                    .flatMap { mImagePickerInteractor.getImage(it, true) }
                    .subscribeOn(mSchedulersProvider.postExecutionThread())
                    .observeOn(mSchedulersProvider.executorThread())
                    .flatMap { mOrdersInteractor.changeOrderRoutePhoto(wish.orderId, wish.routePhoto.id, it) }
                    .map { Effect.ChangeRoutePhotoLocalResultingSuccess as Effect }
                    .onErrorReturn { Effect.ChangeRoutePhotoLocalResultingFail(AppError.getError(it)) }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(
            state: State,
            effect: Effect
        ): State {
            Logger.debug("effect", effect.toString())
            // Both effects leave the state as it is, because the empty State has nothing to
            // record.
            return when(effect) {
                is Effect.ChangeRoutePhotoLocalResultingSuccess -> state
                is Effect.ChangeRoutePhotoLocalResultingFail -> state
            }
        }
    }

    // Maps every effect to news, so each finished wish produces exactly one Success or Error.
    class NewsPublisherImpl : Function3<Wish, Effect, State, News> {
        override fun invoke(
            wish: Wish,
            effect: Effect,
            state: State
        ): News {
            Logger.debug("effect", effect.toString())
            // The AppError inside a fail effect is passed on unchanged so the listener can choose
            // a message by its type.
            return when(effect) {
                is Effect.ChangeRoutePhotoLocalResultingSuccess -> News.Success
                is Effect.ChangeRoutePhotoLocalResultingFail -> News.Error(effect.error)
            }
        }
    }
}
