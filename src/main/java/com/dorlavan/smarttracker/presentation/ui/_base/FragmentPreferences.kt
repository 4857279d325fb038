/*
 * Class annotation kept at runtime that gives a fragment's navigation state and status bar colour;
 * they default to LOCKED and 0.
 */
package com.dorlavan.smarttracker.presentation.ui._base

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FragmentPreferences(
    val navigationState: NavigationState = NavigationState.LOCKED,
    val statusBarColor: Int = 0
)
