/*
 * Connects the change-avatar dialog to the profile feature. Dialog events become profile wishes,
 * and profile states become view models for the dialog. Both links are made in the start/stop
 * binding. The create/destroy binding adds nothing.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.dorlavan.smarttracker.presentation.ui.profile.ProfileFeature
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import io.reactivex.Observable

import javax.inject.Inject

class ChangeAvatarBinding @Inject constructor(fragment: ChangeAvatarDialog, private val mProfileFeature: ProfileFeature) : BaseBinding<ChangeAvatarDialog>(fragment, null) {

    override fun bindToStartStopLifecycle(fragment: ChangeAvatarDialog, binder: Binder) {
        binder.bind(fragment to mProfileFeature using ChangeAvatarUIEventTransformer())
        // distinctUntilChanged drops states equal to the previous one, so the dialog renders again
        // only when the state changes.
        binder.bind(Observable.wrap(mProfileFeature).distinctUntilChanged() to fragment using ChangeAvatarViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: ChangeAvatarDialog, binder: Binder) {}
}
