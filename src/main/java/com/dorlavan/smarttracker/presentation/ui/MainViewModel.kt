/*
 * Holds the main screen's display-ready state, with the avatar and name flags already computed for
 * the view.
 */
package com.dorlavan.smarttracker.presentation.ui

import com.dorlavan.smarttracker.presentation.ui._base.NavigationState

data class MainViewModel(
    val isAvatarDefault: Boolean,
    val avatarBase64: String,
    val name: String,
    val isNameVisible: Boolean,
    val statusBarColor: Int,
    val navigationState: NavigationState
)
