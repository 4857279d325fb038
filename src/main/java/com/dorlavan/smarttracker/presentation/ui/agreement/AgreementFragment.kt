/*
 * Agreement screen whose only behaviour is a toolbar navigation arrow that logs and exits through
 * the injected router. The binding is set up once in onCreate, and the view binding is read only
 * in onViewCreated, after the view exists.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentAgreementBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.riningan.util.Logger
import javax.inject.Inject

class AgreementFragment :
    BaseFragment<
            AgreementUIEvent,
            AgreementViewModel,
            AgreementModule
            >(
        R.layout.fragment_agreement
    ) {

    @Inject
    lateinit var mBinding: AgreementBinding

    @Inject
    lateinit var mRouter: Router

    private val viewBinding by viewBinding(FragmentAgreementBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must already be injected here or this read throws
        // UninitializedPropertyAccessException.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            tlbAgreement.apply {
                setNavigationOnClickListener {
                    Logger.forThis(this@AgreementFragment).debug()
                    // The exit goes through the router directly, with no feature or event
                    // involved.
                    mRouter.exit()
                }
            }
        }
    }

    companion object {

        fun newInstance(): AgreementFragment {
            return AgreementFragment()
        }
    }
}
