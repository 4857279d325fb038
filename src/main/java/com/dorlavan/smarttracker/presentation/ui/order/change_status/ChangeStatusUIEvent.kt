/*
 * UI events of the status dialog: resume carries the order and status, OK requests the change,
 * dismissal carries no data.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class ChangeStatusUIEvent: BaseUIEvent {
  class OnResume(val orderId: Int, val orderStatus: OrderStatus): ChangeStatusUIEvent()
  object OnOkClick: ChangeStatusUIEvent()
  object OnDialogDismiss: ChangeStatusUIEvent()
}
