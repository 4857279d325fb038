/*
 * Turns each piece of splash feature news into a navigation step or a dialog. Navigation goes
 * through the injected Router and dialogs through DialogHelper, and each news value is logged
 * first.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui.logout.LogoutDialog
import com.dorlavan.smarttracker.presentation.ui.splash.permission.PermissionDialog
import com.riningan.util.Logger
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SplashNewsListener @Inject constructor(
        private val mRouter: Router,
        private val mDialogHelper: DialogHelper
) : Consumer<SplashFeature.News> {
    override fun accept(news: SplashFeature.News) {
        Logger.debug("news", "$news")
        when (news) {
            // Authorized outcomes replace the root screen, with the tutorial on first run and
            // orders otherwise.
            SplashFeature.News.AuthorizedFirst -> mRouter.newRootScreen(Screens.tutorial())
            SplashFeature.News.AuthorizedOther -> mRouter.newRootScreen(Screens.orders())
            // Unauthorized outcomes use navigateTo instead, with info on first run and
            // authorization otherwise.
            SplashFeature.News.NotAuthorizedFirst -> mRouter.navigateTo(Screens.info())
            SplashFeature.News.NotAuthorizedOther -> mRouter.navigateTo(Screens.authorization())
            SplashFeature.News.Logout -> mDialogHelper.show(LogoutDialog.newInstance(true))
            // The flag is false for the plain location notice and true for the background one.
            SplashFeature.News.LocationInform -> mDialogHelper.show(PermissionDialog.newInstance(false))
            SplashFeature.News.BackgroundLocationInform -> mDialogHelper.show(PermissionDialog.newInstance(true))
        }
    }
}
