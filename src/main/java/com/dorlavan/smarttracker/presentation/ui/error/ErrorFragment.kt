/*
 * Shows the error-report form, which has a toolbar with back and send actions and a text field.
 * Clicks are pushed as ErrorUIEvent through onNext into the binding set up in onCreate. Each
 * rendered ErrorViewModel sets whether the send item is enabled, whether the field is enabled, and
 * the field's text.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentErrorBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.riningan.util.Logger
import javax.inject.Inject

class ErrorFragment :
    BaseFragment<ErrorUIEvent, ErrorViewModel, ErrorModule>(R.layout.fragment_error) {
    companion object {
        fun newInstance() = ErrorFragment()
    }

    private val viewBinding by viewBinding(FragmentErrorBinding::bind)

    @Inject
    lateinit var mRouter: Router

    @Inject
    lateinit var mBinding: ErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.tlbError) {
            setNavigationOnClickListener {
                Logger.forThis(this@ErrorFragment).debug()
                mRouter.exit()
            }
            inflateMenu(R.menu.menu_error)
            // Any menu item click sends the field's current text; returning true marks the click
            // as handled.
            setOnMenuItemClickListener {
                onNext(ErrorUIEvent.OnSendClick(viewBinding.etError.text.toString()))
                return@setOnMenuItemClickListener true
            }
        }
    }

    override fun accept(viewModel: ErrorViewModel) {
        super.accept(viewModel)
        // Index 0 refers to the first item of menu_error, which is inflated in onViewCreated.
        viewBinding.tlbError.menu.getItem(0).isEnabled = viewModel.isSendEnabled
        with(viewBinding.etError) {
            isEnabled = viewModel.isMessageEnabled
            // setText replaces the field contents with the state's message on each render.
            setText(viewModel.message)
        }
    }
}
