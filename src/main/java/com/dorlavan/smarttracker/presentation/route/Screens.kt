/*
 * Collects factories that wrap each fragment's newInstance call in a Cicerone FragmentScreen. The
 * fragment is built inside the lambda, so calling a factory only makes a screen description. The
 * fragment itself is created later, when a navigator runs the command. Arguments given to a
 * factory are captured by the lambda and passed on unchanged to newInstance.
 */
package com.dorlavan.smarttracker.presentation.route

import android.net.Uri

import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.ui.about.AboutFragment
import com.dorlavan.smarttracker.presentation.ui.agreement.AgreementFragment
import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationFragment
import com.dorlavan.smarttracker.presentation.ui.crop.CropFragment
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFragment
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFragment
import com.dorlavan.smarttracker.presentation.ui.fullscreen.FullscreenFragment
import com.dorlavan.smarttracker.presentation.ui.history.HistoryFragment
import com.dorlavan.smarttracker.presentation.ui.info.InfoFragment
import com.dorlavan.smarttracker.presentation.ui.notifications.NotificationsFragment
import com.dorlavan.smarttracker.presentation.ui.order.OrderFragment
import com.dorlavan.smarttracker.presentation.ui.orders.OrdersFragment
import com.dorlavan.smarttracker.presentation.ui.profile.ProfileFragment
import com.dorlavan.smarttracker.presentation.ui.registration.RegistrationFragment
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFragment
import com.dorlavan.smarttracker.presentation.ui.route.RouteFragment
import com.dorlavan.smarttracker.presentation.ui.splash.SplashFragment
import com.dorlavan.smarttracker.presentation.ui.tutorial.TutorialFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {
    fun about() =
        FragmentScreen { AboutFragment.newInstance() }

    fun agreement() =
        FragmentScreen { AgreementFragment.newInstance() }

    fun authorization() =
        FragmentScreen { AuthorizationFragment.newInstance() }

    /**
     * Passes the image Uri and the camera flag through, the same flag that
     * ImagePickerInteractor.getImage takes.
     */
    fun crop(imageUri: Uri, isFromCamera: Boolean) =
        FragmentScreen { CropFragment.newInstance(imageUri, isFromCamera) }

    fun editProfile() =
        FragmentScreen { EditProfileFragment.newInstance() }

    fun error() =
        FragmentScreen { ErrorFragment.newInstance() }

    /**
     * The transition name travels with the url. Going from OrderFragment to FullscreenFragment,
     * Navigator registers the shared view under that view's own transition name.
     */
    fun fullscreen(url: String, transitionName: String) =
        FragmentScreen { FullscreenFragment.newInstance(url, transitionName) }

    fun history() =
        FragmentScreen { HistoryFragment.newInstance() }

    fun info() =
        FragmentScreen { InfoFragment.newInstance() }

    fun notifications() =
        FragmentScreen { NotificationsFragment.newInstance() }

    /**
     * Both photo ids default to 0, so order(5) opens order 5 with routePhotoTypeId 0 and
     * routePhotoId 0.
     */
    fun order(orderId: Int, routePhotoTypeId: Int = 0, routePhotoId: Int = 0) =
        FragmentScreen { OrderFragment.newInstance(orderId, routePhotoTypeId, routePhotoId) }

    fun orders() =
        FragmentScreen { OrdersFragment.newInstance() }

    fun profile() =
        FragmentScreen { ProfileFragment.newInstance() }

    fun registration() =
        FragmentScreen { RegistrationFragment.newInstance() }

    fun restore() =
        FragmentScreen { RestoreFragment.newInstance() }

    /**
     * Takes the whole Order object rather than an id, unlike order, which takes an Int.
     */
    fun route(order: Order) =
        FragmentScreen { RouteFragment.newInstance(order) }

    fun splash() =
        FragmentScreen { SplashFragment.newInstance() }

    fun tutorial() =
        FragmentScreen { TutorialFragment.newInstance() }
}
