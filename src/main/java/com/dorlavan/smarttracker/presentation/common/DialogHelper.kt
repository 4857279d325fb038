/*
 * Shows dialog fragments through the fragment manager of the bound activity and holds back a
 * dialog that cannot be shown yet. show displays the dialog at once, or keeps it in mDialog when
 * no activity is bound or the manager's state is saved. The next bind then shows the kept dialog.
 * Only one dialog is kept, so a later show replaces an earlier pending one.
 */
package com.dorlavan.smarttracker.presentation.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorlavan.smarttracker.app.di.SessionScope
import com.dorlavan.smarttracker.presentation.ui._base.BaseDialogFragment
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.riningan.util.Logger
import javax.inject.Inject

@SessionScope
class DialogHelper @Inject constructor(

) {
    private var mFragmentManager: FragmentManager? = null
    private var mDialog: BaseDialogFragment<*, *, *>? = null

    /**
     * Привязка к активити; показывает отложенный диалог, если он есть
     */
    fun bind(activity: FragmentActivity) {
        this.mFragmentManager = activity.supportFragmentManager
        if (mDialog != null) {
            if (mFragmentManager == null || mFragmentManager!!.isStateSaved) {
                Logger.debug("can't show saved dialog")
            } else {
                Logger.debug("show saved dialog")
                // The target is the last BaseFragment in the manager, or null when there is none.
                mDialog!!.setTargetFragment(mFragmentManager!!.fragments.lastOrNull { it is BaseFragment<*, *, *> } as Fragment?, 0)
                mDialog!!.show(mFragmentManager!!, null)
            }
            // Cleared whether it was shown or not, so a kept dialog gets exactly one attempt at
            // bind.
            mDialog = null
        } else {
            Logger.debug("no saved dialog")
        }
    }

    /**
     * Until the next bind, every show call keeps its dialog instead of showing it.
     */
    fun unbind() {
        this.mFragmentManager = null
    }

    fun show(dialog: BaseDialogFragment<*, *, *>) {
        mDialog = null
        if (mFragmentManager == null || mFragmentManager!!.isStateSaved) {
            Logger.debug("can't show dialog")
            mDialog = dialog
        } else {
            Logger.debug("show dialog")
            dialog.setTargetFragment(mFragmentManager!!.fragments.lastOrNull { it is BaseFragment<*, *, *> } as Fragment?, 0)
            dialog.show(mFragmentManager!!, null)
        }
    }
}
