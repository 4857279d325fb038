/*
 * Runs the change-status dialog as an MVICore feature. Each Wish goes to ActorImpl, which emits
 * Effects. ReducerImpl folds each Effect into State, and NewsPublisherImpl turns outcome Effects
 * into one-off News. Wish.Set must come first, because ChangeStatus sends whatever order id and
 * status State holds at that moment. A status change emits ChangingOrderStatus and then a success
 * or failure Effect, so changingOrderStatus is true only while the request is in flight, and
 * failures reach the UI as Effects and News, not as stream errors.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class ChangeStatusFeature @Inject constructor(
  ordersInteractor: OrdersInteractor,
  schedulersProvider: SchedulersProvider
) : ActorReducerFeature<ChangeStatusFeature.Wish, ChangeStatusFeature.Effect, ChangeStatusFeature.State, ChangeStatusFeature.News>(
  initialState  = State(),
  newsPublisher = NewsPublisherImpl(),
  actor         = ActorImpl(ordersInteractor, schedulersProvider),
  reducer       = ReducerImpl()
) {

  /**
   * Before any Set, orderId is 0 and orderStatus is NEW, and these defaults are what ChangeStatus
   * would send.
   */
  data class State(
    val orderId: Int              = 0,
    val orderStatus: OrderStatus  = OrderStatus.NEW,
    val changingOrderStatus: Boolean = false
  )

  sealed class Wish {
    class Set(val orderId: Int, val orderStatus: OrderStatus) : Wish()
    object ChangeStatus : Wish()
  }

  sealed class Effect {
    class Setting(val orderId: Int, val orderStatus: OrderStatus) : Effect()
    object ChangingOrderStatus : Effect()
    object ChangeOrderStatusResultingSuccess : Effect()
    class ChangeOrderStatusResultingFail(val error: AppError) : Effect()
  }

  sealed class News {
    object Success : News()
    class Error(val error: AppError) : News()
  }

  class ActorImpl(
    private val mOrdersInteractor: OrdersInteractor,
    private val mSchedulersProvider: SchedulersProvider
  ) : Function2<State, Wish, Observable<out Effect>> {

    override fun invoke(state: State, wish: Wish): Observable<out Effect> {
      Logger.debug("state", state.toString(), "wish", wish.toString())
      return when (wish) {
        is Wish.Set -> {
          Observable.just(
            Effect.Setting(
              orderId = wish.orderId,
              orderStatus = wish.orderStatus
            )
          )
        }
        is Wish.ChangeStatus -> {
          // Id and status come from the current State, not from the wish. startWith puts
          // ChangingOrderStatus ahead of the call's result, and the scheduler calls run the
          // request on the executor thread and deliver Effects on the post-execution thread.
          mOrdersInteractor.changeOrderStatus(
            state.orderId,
            state.orderStatus
          )
            .map {
              // The cast widens the mapped type to Effect so that onErrorReturn below may return a
              // different Effect subclass; each item the call emits becomes one success Effect.
              Effect.ChangeOrderStatusResultingSuccess as Effect
            }
            .onErrorReturn {
              // Turning the error into an Effect keeps a failed request from erroring the
              // feature's stream.
              Effect.ChangeOrderStatusResultingFail(
                AppError.getError(
                  it
                )
              )
            }
            .startWith(Effect.ChangingOrderStatus)
            .subscribeOn(mSchedulersProvider.executorThread())
            .observeOn(mSchedulersProvider.postExecutionThread())
        }
      }
    }
  }

  class ReducerImpl : Function2<State, Effect, State> {

    override fun invoke(state: State, effect: Effect): State {
      Logger.debug("effect", effect.toString())
      return when (effect) {
        is Effect.Setting -> {
          state.copy(
            orderId = effect.orderId,
            orderStatus = effect.orderStatus
          )
        }
        is Effect.ChangingOrderStatus -> {
          // Example: from State(5, NEW, false), ChangeStatus yields State(5, NEW, true) here, then
          // false again on either outcome below.
          state.copy(
            changingOrderStatus = true
          )
        }
        is Effect.ChangeOrderStatusResultingSuccess -> {
          state.copy(
            changingOrderStatus = false
          )
        }
        is Effect.ChangeOrderStatusResultingFail -> {
          state.copy(
            changingOrderStatus = false
          )
        }
      }
    }
  }

  class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {

    override fun invoke(wish: Wish, effect: Effect, state: State): News? {
      Logger.debug("effect", effect.toString())
      // Only the two outcome Effects produce News; null publishes nothing.
      return when (effect) {
        is Effect.Setting,
        is Effect.ChangingOrderStatus -> null
        is Effect.ChangeOrderStatusResultingSuccess -> News.Success
        is Effect.ChangeOrderStatusResultingFail -> News.Error(effect.error)
      }
    }
  }
}
