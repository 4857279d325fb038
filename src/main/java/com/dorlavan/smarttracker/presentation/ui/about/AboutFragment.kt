/*
 * Shows the about screen. Its toolbar navigation button emits a menu event to the feature, and its
 * notifications menu item opens the notifications screen directly through the router. A web view
 * loads a fixed page. Each view model the fragment accepts updates the notifications badge on that
 * menu item.
 */
package com.dorlavan.smarttracker.presentation.ui.about

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentAboutBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import com.dorlavan.smarttracker.presentation.ui._base.NavigationState
import com.riningan.util.Logger

import javax.inject.Inject

@FragmentPreferences(navigationState = NavigationState.ABOUT)
class AboutFragment : BaseFragment<AboutUIEvent, AboutViewModel, AboutModule>(R.layout.fragment_about) {

    @Inject lateinit var mBinding: AboutBinding
    @Inject lateinit var mRouter: Router

    private val viewBinding by viewBinding(FragmentAboutBinding::bind)

    companion object {
        fun newInstance(): AboutFragment = AboutFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must already be injected at this point, or this access
        // throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tlbAbout.run {
            setNavigationOnClickListener { onNext(AboutUIEvent.OnMenuClick) }
            inflateMenu(R.menu.menu_about)
            // actionView is nullable; if the item has no action view, no listener is attached and
            // tapping does nothing.
            menu.findItem(R.id.miAboutNotifications).actionView?.setOnClickListener {
                Logger.forThis(this@AboutFragment).debug()
                // Unlike the menu click, this navigation skips the feature and goes straight to
                // the router.
                mRouter.navigateTo(Screens.notifications())
            }
        }
        with(viewBinding.wvAbout) {
            loadUrl("https://st.tracker.example/api/about")
        }
    }

    override fun accept(viewModel: AboutViewModel) {
        super.accept(viewModel)
        // The menu item and badge view are looked up again for every view model; if either is
        // missing, the safe calls skip the update silently.
        viewBinding.tlbAbout.menu.findItem(R.id.miAboutNotifications).actionView?.run {
            findViewById<AppCompatTextView>(R.id.tvAllMenuNotifications)?.run {
                // The badge shows only for a positive count: 3 shows it, while 0 or a negative
                // count hides it.
                visibility = if (viewModel.notificationsCount > 0) View.VISIBLE else View.GONE
                // The text is set even when the badge is hidden, so it stays current for when the
                // badge appears.
                text = viewModel.notificationsCount.toString()
            }
        }
    }

}
