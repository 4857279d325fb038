/*
 * Reacts to the feature's News. Success just closes the dialog. An error first shows a toast
 * titled with the change-status error string and a message chosen by error type, then closes the
 * dialog too. The dialog is the instance bound in the scope's module.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.ToastHelper
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChangeStatusNewsListener @Inject constructor(
  private val mChangeStatusDialog: ChangeStatusDialog,
  private val mToastHelper: ToastHelper
) : Consumer<ChangeStatusFeature.News> {

  override fun accept(news: ChangeStatusFeature.News) {
    Logger.debug("news", news.toString())
    when(news) {
      is ChangeStatusFeature.News.Success -> {
        mChangeStatusDialog.dismiss()
      }
      is ChangeStatusFeature.News.Error -> {
        // No-internet uses a fixed string; server errors format in their code and connection
        // errors the throwable's simple class name; any other AppError is handed to ToastHelper as
        // is.
        when (news.error) {
          is AppError.ErrorNoInternet -> mToastHelper.showError(
            R.string.change_status_toast_error,
            R.string.error_no_internet
          )
          is AppError.ErrorServer -> mToastHelper.showError(
            R.string.change_status_toast_error,
            App.context.getString(R.string.error_server, news.error.code)
          )
          is AppError.ErrorConnection -> mToastHelper.showError(
            R.string.change_status_toast_error,
            App.context.getString(R.string.error_connection, news.error.throwable.javaClass.simpleName)
          )
          else -> mToastHelper.showError(R.string.change_status_toast_error, news.error)
        }
        mChangeStatusDialog.dismiss()
      }
    }
  }
}
