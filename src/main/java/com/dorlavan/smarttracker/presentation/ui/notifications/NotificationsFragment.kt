/*
 * Shows the notifications list with pull-to-refresh and a toolbar back action. It turns resume,
 * refresh and item taps into NotificationsUIEvent values passed to onNext, and redraws the whole
 * screen each time accept receives a NotificationsViewModel. The injected mBinding gets the
 * fragment in onCreate, before any view exists. The adapter is attached later, in onViewCreated.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentNotificationsBinding
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.riningan.util.Logger

import javax.inject.Inject

class NotificationsFragment : BaseFragment<NotificationsUIEvent, NotificationsViewModel, NotificationsModule>(
    R.layout.fragment_notifications), NotificationsAdapter.OnListener {

    companion object {
        fun newInstance() : NotificationsFragment {
            return NotificationsFragment()
        }
    }

    @Inject
    lateinit var mBinding: NotificationsBinding
    @Inject
    lateinit var mRouter: Router

    private val viewBinding: FragmentNotificationsBinding by viewBinding(FragmentNotificationsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it comes before the view and its adapter are set up.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon leaves the screen through the router rather than the
        // fragment manager.
        viewBinding.tlbNotifications.setNavigationOnClickListener {
            Logger.forThis(this).debug()
            mRouter.exit()
        }
        viewBinding.srlNotifications.setOnRefreshListener {
            onNext(NotificationsUIEvent.OnRefresh)
        }
        viewBinding.rvNotifications.run {
            adapter = NotificationsAdapter(this@NotificationsFragment)
            addItemDecoration(NotificationsItemDecoration())
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every return to the foreground, so the transformer asks for notifications
        // again each time.
        onNext(NotificationsUIEvent.OnResume)
    }

    override fun onClick(notification: Notification) {
        Logger.debug()
        onNext(NotificationsUIEvent.OnNotificationClick(notification))
    }

    override fun accept(viewModel: NotificationsViewModel) {
        super.accept(viewModel)
        // The spinner follows the state, so it stops only when a view model reports that
        // refreshing is over.
        viewBinding.srlNotifications.isRefreshing = viewModel.isRefreshVisible
        viewBinding.tvNotifications.visibility = if (viewModel.isEmptyVisible) View.VISIBLE else View.GONE
        viewBinding.rvNotifications.run {
            visibility = if (viewModel.isListVisible) View.VISIBLE else View.GONE
            (adapter as NotificationsAdapter).run {
                setNotifications(viewModel.notifications)
                notifyDataSetChanged()
            }
        }
    }
}
