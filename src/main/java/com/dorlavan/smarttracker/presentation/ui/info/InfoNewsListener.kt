/*
 * Turns feature news into navigation: when the walkthrough reports Complete, the authorization
 * screen becomes the new root screen through the router, after the news is logged.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class InfoNewsListener @Inject constructor(
    private val mRouter: Router,
) : Consumer<InfoFeature.News> {

    override fun accept(news: InfoFeature.News) {
        Logger.debug("news", news.toString())
        if (news == InfoFeature.News.Complete)
            mRouter.newRootScreen(Screens.authorization())
    }
}
