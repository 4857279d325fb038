/*
 * Profile screen that renders ProfileViewModel and turns user actions into events or navigation.
 * onCreate hands the fragment to the injected binding. onViewCreated wires the toolbar, the
 * notifications action view and avatar clicks, and onResume emits OnResumed. accept redraws the
 * badge, avatar, name, passport and phone from each new view model. Edit, notification and avatar
 * clicks go straight to the router or dialog helper rather than through UI events.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.common.DeviceUtil
import com.dorlavan.smarttracker.common.extensions.toBitmap
import com.dorlavan.smarttracker.databinding.FragmentProfileBinding
import com.dorlavan.smarttracker.presentation.common.DialogHelper
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.route.Screens
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import com.dorlavan.smarttracker.presentation.ui._base.NavigationState
import com.dorlavan.smarttracker.presentation.ui.profile.change_avatar.ChangeAvatarDialog
import com.riningan.util.Logger
import javax.inject.Inject

@FragmentPreferences(
    navigationState = NavigationState.PROFILE
)
class ProfileFragment :
    BaseFragment<ProfileUIEvent, ProfileViewModel, ProfileModule>(R.layout.fragment_profile) {

    @Inject
    lateinit var mBinding: ProfileBinding
    @Inject
    lateinit var mDialogHelper: DialogHelper

    @Inject
    lateinit var mRouter: Router

    private val viewBinding by viewBinding(FragmentProfileBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so injection must have finished before this line, or the access
        // throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tlbProfile.setNavigationOnClickListener {
            // The navigation icon is the only toolbar action reported as a UI event; the other
            // actions navigate directly.
            onNext(ProfileUIEvent.OnMenuClick)
        }
        // Inflating here makes the notifications item and its action view exist for the lookup
        // below and for every later accept call.
        viewBinding.tlbProfile.inflateMenu(R.menu.menu_profile)
        viewBinding.tlbProfile.setOnMenuItemClickListener {
            Logger.forThis(this).debug()
            when (it.itemId) {
                R.id.miProfileEdit -> {
                    mRouter.navigateTo(Screens.editProfile())
                }
            }
            // Returning true marks every menu click as handled, including items other than edit,
            // which do nothing.
            true
        }
        // Clicks on this item's action view are handled here, separately from the menu item
        // listener above.
        viewBinding.tlbProfile.menu.findItem(R.id.miProfileNotifications).actionView
            ?.setOnClickListener {
                Logger.forThis(this).debug()
                mRouter.navigateTo(Screens.notifications())
            }

        viewBinding.civProfileAvatar.setOnClickListener {
            Logger.forThis(this).debug()
            mDialogHelper.show(ChangeAvatarDialog.newInstance())
        }
    }

    override fun onResume() {
        super.onResume()
        onNext(ProfileUIEvent.OnResumed)
    }

    override fun accept(viewModel: ProfileViewModel) {
        super.accept(viewModel)

        viewBinding.tlbProfile.menu.findItem(R.id.miProfileNotifications)?.actionView
            ?.findViewById<AppCompatTextView>(R.id.tvAllMenuNotifications)?.let {
                // A count of 0 hides the badge, while a count of 3 shows "3"; the text is set
                // either way.
                it.isVisible = viewModel.notificationsCount > 0
                it.text = viewModel.notificationsCount.toString()
            }

        viewBinding.civProfileAvatar.apply {
            // The default avatar is the bundled icon inset by 10 dp on each side, converted to
            // pixels.
            if (viewModel.isAvatarDefault) {
                setImageResource(R.drawable.ic_profile)
                val padding = DeviceUtil.fromDpToPx(10)
                setPadding(padding, padding, padding, padding)

            } else {
                // A custom avatar is decoded from its base64 string and fills the view, so the
                // padding is reset to undo an earlier default render.
                setImageBitmap(viewModel.avatarBase64.toBitmap())
                setPadding(0, 0, 0, 0)
            }
        }
        viewBinding.tvProfileName.apply {
            text = viewModel.name
            // The name text is set even when hidden, so it is current when isNameVisible turns
            // true.
            isVisible = viewModel.isNameVisible
        }
        viewBinding.tvProfilePassport.text = viewModel.passport
        viewBinding.tvProfilePhone.text = viewModel.phone
    }

    companion object {

        fun newInstance() = ProfileFragment()
    }
}
