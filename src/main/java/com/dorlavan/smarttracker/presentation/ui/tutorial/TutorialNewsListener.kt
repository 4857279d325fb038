/*
 * Reacts to tutorial feature news, and on Complete asks the Router to make the orders screen the
 * new root screen.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class TutorialNewsListener @Inject constructor(private val mRouter: Router) :
    Consumer<TutorialFeature.News> {
    override fun accept(news: TutorialFeature.News) {
        Logger.debug("news", news.toString())
        // News has one subtype, so this when handles every case.
        when (news) {
            is TutorialFeature.News.Complete -> mRouter.newRootScreen(Screens.orders())
        }
    }
}
