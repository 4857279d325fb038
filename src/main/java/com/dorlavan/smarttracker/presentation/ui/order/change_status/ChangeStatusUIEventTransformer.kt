/*
 * Maps each dialog UI event to the matching feature Wish, or to null when the event needs none.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import com.riningan.util.Logger

class ChangeStatusUIEventTransformer: Function1<ChangeStatusUIEvent, ChangeStatusFeature.Wish?> {

  override fun invoke(event: ChangeStatusUIEvent): ChangeStatusFeature.Wish? {
    Logger.debug("event", event.toString())
    return when(event) {
      is ChangeStatusUIEvent.OnResume -> ChangeStatusFeature.Wish.Set(
          orderId = event.orderId,
          orderStatus = event.orderStatus
        )
      is ChangeStatusUIEvent.OnOkClick -> ChangeStatusFeature.Wish.ChangeStatus
      // Dismissal has no Wish, so the feature is left as is.
      ChangeStatusUIEvent.OnDialogDismiss -> null
    }
  }
}
