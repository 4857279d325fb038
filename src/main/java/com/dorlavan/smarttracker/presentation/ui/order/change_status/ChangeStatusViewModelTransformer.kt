/*
 * Maps each change-status feature state to the dialog's view model. A single flag,
 * changingOrderStatus, drives all four boolean fields: while it is true the dialog can't be
 * cancelled, hides its title and buttons and shows progress. The title and confirm-button texts
 * are looked up from string resources by the state's order status.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.riningan.util.Logger

class ChangeStatusViewModelTransformer : Function1<ChangeStatusFeature.State, ChangeStatusViewModel> {

    override fun invoke(state: ChangeStatusFeature.State): ChangeStatusViewModel {
        // Logs every state passed in, so each emission shows up in the debug log.
        Logger.debug("state", state.toString())

        return ChangeStatusViewModel(
            isCancelable = !state.changingOrderStatus,
            isTitleVisible = !state.changingOrderStatus,
            title = when (state.orderStatus) {
                // NEW has no title text, so the title gets an empty string.
                OrderStatus.NEW -> ""
                OrderStatus.IN_PROGRESS -> App.context.getString(R.string.change_status_title_in_work)
                OrderStatus.LOAD -> App.context.getString(R.string.change_status_title_load)
                OrderStatus.REFUSAL -> App.context.getString(R.string.change_status_title_reject)
                OrderStatus.COMPLETE -> App.context.getString(R.string.change_status_title_complete)
            },
            isButtonsVisible = !state.changingOrderStatus,
            okText = when (state.orderStatus) {
                // NEW likewise gets an empty confirm-button text.
                OrderStatus.NEW -> ""
                OrderStatus.IN_PROGRESS -> App.context.getString(R.string.change_status_ok_in_work)
                OrderStatus.LOAD -> App.context.getString(R.string.change_status_ok_load)
                OrderStatus.REFUSAL -> App.context.getString(R.string.change_status_ok_reject)
                OrderStatus.COMPLETE -> App.context.getString(R.string.change_status_ok_complete)
            },
            isProgressVisible = state.changingOrderStatus,
        )
    }
}
