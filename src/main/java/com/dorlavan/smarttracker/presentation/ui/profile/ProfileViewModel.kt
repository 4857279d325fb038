/*
 * Holds display-ready profile screen data. Its two flags are derived from the avatar and name
 * fields by the view model transformer.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class ProfileViewModel(
    val notificationsCount: Int,
    val isAvatarDefault: Boolean,
    val avatarBase64: String,
    val name: String,
    val isNameVisible: Boolean,
    val passport: String,
    val phone: String
) : BaseViewModel
