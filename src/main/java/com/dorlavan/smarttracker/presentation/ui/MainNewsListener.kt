/*
 * Reacts to news emitted by the main feature by causing UI side effects. Each item is logged.
 * OpenMenu opens the activity's drawer, Start asks the router for a new root screen built by
 * Screens.splash(), and FragmentChanged hides the keyboard.
 */
package com.dorlavan.smarttracker.presentation.ui

import com.dorlavan.smarttracker.common.KeyboardUtil
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MainNewsListener @Inject constructor(
    private val mRouter: Router,
    private val mMainActivity: MainActivity
) : Consumer<MainFeature.News> {
    override fun accept(news: MainFeature.News) {
        Logger.debug("news", news.toString())
        when (news) {
            MainFeature.News.OpenMenu -> mMainActivity.openDrawer()
            MainFeature.News.Start -> mRouter.newRootScreen(Screens.splash())
            MainFeature.News.FragmentChanged -> KeyboardUtil.hide(mMainActivity)
            else -> {}
        }
    }
}
