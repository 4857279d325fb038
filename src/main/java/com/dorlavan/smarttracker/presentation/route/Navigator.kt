/*
 * Extends the Cicerone AppNavigator so that some screen changes carry shared element animations.
 * The base navigator calls setupFragmentTransaction while it builds a fragment transaction. The
 * override checks the types of the current and next fragments and registers the matching view
 * under its transition name.
 */
package com.dorlavan.smarttracker.presentation.route

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationFragment
import com.dorlavan.smarttracker.presentation.ui.fullscreen.FullscreenFragment
import com.dorlavan.smarttracker.presentation.ui.info.InfoFragment
import com.dorlavan.smarttracker.presentation.ui.order.OrderFragment
import com.dorlavan.smarttracker.presentation.ui.splash.SplashFragment
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

class Navigator(activity: FragmentActivity, containerId: Int) : AppNavigator(activity, containerId) {

    // Adds shared element transitions between specific screen pairs
    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // Any other pair of fragments falls through and leaves the transaction unchanged.
        when {
            // The splash logo must have a transition name set, or the !! assertion throws.
            currentFragment is SplashFragment && nextFragment is AuthorizationFragment -> {
                with(currentFragment) {
                    fragmentTransaction.addSharedElement(
                        logoForAnimation, ViewCompat.getTransitionName(logoForAnimation)!!
                    )
                }
            }
            // This is the same logo transition as the branch above, but this path also turns on
            // reordering for the transaction.
            currentFragment is SplashFragment && nextFragment is InfoFragment -> {
                with(currentFragment) {
                    fragmentTransaction.setReorderingAllowed(true)
                        .addSharedElement(
                            logoForAnimation, ViewCompat.getTransitionName(logoForAnimation)!!
                        )
                }
            }
            currentFragment is OrderFragment && nextFragment is FullscreenFragment -> {
                // The view may be null, and then the transition runs without a shared element.
                currentFragment.viewForAnimation?.let {
                    fragmentTransaction.addSharedElement(it, ViewCompat.getTransitionName(it)!!)
                }
            }
        }
    }
}
