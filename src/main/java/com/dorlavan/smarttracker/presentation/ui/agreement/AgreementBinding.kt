/*
 * Agreement screen binding that passes no feature to the base class and registers nothing in
 * either lifecycle, so no state or events flow.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import javax.inject.Inject

class AgreementBinding @Inject constructor(
    fragment: AgreementFragment
) : BaseBinding<AgreementFragment>(fragment, null) {

    override fun bindToStartStopLifecycle(fragment: AgreementFragment, binder: Binder) {
    }

    override fun bindToCreateDestroyLifecycle(fragment: AgreementFragment, binder: Binder) {
    }
}
