/*
 * Runs the add-route-photo flow as an MVICore actor-reducer feature. A wish carrying an order id
 * and a route photo type id makes the actor get an image URI from the camera or the gallery, load
 * the image, and pass it to the orders interactor to be saved. For each wish the actor emits
 * AddingRoutePhoto first and then a success or failure effect. The reducer only toggles the adding
 * flag, and the news publisher turns the result effect into Success or Error news for the screen.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger

import io.reactivex.Observable

import javax.inject.Inject

class AddRoutePhotoFeature @Inject constructor(
    ordersInteractor: OrdersInteractor,
    imagePickerInteractor: ImagePickerInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<AddRoutePhotoFeature.Wish, AddRoutePhotoFeature.Effect, AddRoutePhotoFeature.State, AddRoutePhotoFeature.News>(
    initialState = State(),
    actor = ActorImpl(ordersInteractor, imagePickerInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * adding is true from a wish's first effect until its success or failure effect is reduced.
     */
    data class State(
        val adding: Boolean = false
    )

    /**
     * Both wishes carry the ids later passed to addOrderRoutePhoto. They differ only in the URI
     * source and in the flag given to getImage: true for the camera, false for the gallery.
     */
    sealed class Wish {
        class GetNewPhoto(val orderId: Int, val routePhotoTypeId: Int) : Wish()
        class GetGallery(val orderId: Int, val routePhotoTypeId: Int) : Wish()
    }

    sealed class News {
        object Success : News()
        class Error(val error: AppError) : News()
    }

    /**
     * Per wish the actor emits AddingRoutePhoto and then one of the two result effects.
     */
    sealed class Effect {
        object AddingRoutePhoto : Effect()
        object AddRoutePhotoLocalResultingSuccess : Effect()
        class AddRoutePhotoLocalResultingFail(val error: AppError) : Effect()
    }

    class ActorImpl constructor(
        private val mOrdersInteractor: OrdersInteractor,
        private val mImagePickerInteractor: ImagePickerInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // In each branch, startWith puts AddingRoutePhoto ahead of any result. onErrorReturn
            // turns a failure in any upstream step (getting the URI, loading the image or saving
            // it) into a fail effect built with AppError.getError, so the error does not end the
            // stream. Each value emitted by the save step maps to one success effect.
            return when (wish) {
                is Wish.GetNewPhoto -> mImagePickerInteractor.getCameraUri()
                    .flatMap { uri -> mImagePickerInteractor.getImage(uri, true) }
                    .subscribeOn(mSchedulersProvider.postExecutionThread())
                    .observeOn(mSchedulersProvider.executorThread())
                    .flatMap { image -> mOrdersInteractor.addOrderRoutePhoto(wish.orderId, wish.routePhotoTypeId, image) }
                    .map<Effect> { Effect.AddRoutePhotoLocalResultingSuccess }
                    .onErrorReturn { Effect.AddRoutePhotoLocalResultingFail(AppError.getError(it)) }
                    .startWith(Effect.AddingRoutePhoto)
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread())

                is Wish.GetGallery -> mImagePickerInteractor.getGalleryUri()
                    .flatMap { uri -> mImagePickerInteractor.getImage(uri, false) }
                    .subscribeOn(mSchedulersProvider.postExecutionThread())
                    .observeOn(mSchedulersProvider.executorThread())
                    .flatMap { image -> mOrdersInteractor.addOrderRoutePhoto(wish.orderId, wish.routePhotoTypeId, image) }
                    .map<Effect> { Effect.AddRoutePhotoLocalResultingSuccess }
                    .onErrorReturn { Effect.AddRoutePhotoLocalResultingFail(AppError.getError(it)) }
                    .startWith(Effect.AddingRoutePhoto)
                    .subscribeOn(mSchedulersProvider.postExecutionThread())
                    .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    /**
     * AddingRoutePhoto sets adding, and both result effects clear it, so a failure also leaves the
     * state not adding.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.AddingRoutePhoto -> state.copy(adding = true)
                is Effect.AddRoutePhotoLocalResultingSuccess -> state.copy(adding = false)
                is Effect.AddRoutePhotoLocalResultingFail -> state.copy(adding = false)
            }
        }
    }

    /**
     * Returns null for AddingRoutePhoto, so no news is sent for it. A fail effect's AppError is
     * passed unchanged into News.Error.
     */
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.AddingRoutePhoto -> null
                is Effect.AddRoutePhotoLocalResultingSuccess -> News.Success
                is Effect.AddRoutePhotoLocalResultingFail -> News.Error(effect.error)
            }
        }
    }
}
