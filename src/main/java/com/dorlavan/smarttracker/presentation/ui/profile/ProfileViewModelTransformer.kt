/*
 * Merges the profile feature state and the main feature state into one profile screen view model.
 * The notifications count comes from the main state and everything else from the profile state.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.dorlavan.smarttracker.common.PhoneUtil
import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger

import kotlin.Pair

class ProfileViewModelTransformer :
    Function1<Pair<ProfileFeature.State, MainFeature.State>, ProfileViewModel> {

    override fun invoke(state: Pair<ProfileFeature.State, MainFeature.State>): ProfileViewModel {
        Logger.debug("state", "$state")
        val (profileState, mainState) = state
        // An empty avatar string marks the default avatar, and an empty name hides the name. A
        // missing phone code is passed to the formatter as an empty string.
        return ProfileViewModel(
            notificationsCount = mainState.newNotificationsCount,
            isAvatarDefault = profileState.avatarBase64.isEmpty(),
            avatarBase64 = profileState.avatarBase64,
            name = profileState.name,
            isNameVisible = profileState.name.isNotEmpty(),
            passport = profileState.passport,
            phone = PhoneUtil.getFormattedPhone(
                profileState.phoneCode?.code ?: "",
                profileState.phoneNumber
            )
        )
    }
}
