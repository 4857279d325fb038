/*
 * Displays one info page at a time and forwards Next button clicks as UI events, while the
 * feature's state reaches it as an InfoViewModel through accept. The injected InfoBinding is set
 * up in onCreate, before any view exists, and the click listener is attached only once the view is
 * created. Every field of the view model is applied on each accept, so the screen always reflects
 * the latest state as a whole.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.transition.ChangeBounds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentInfoBinding
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import javax.inject.Inject

class InfoFragment : BaseFragment<InfoUIEvent, InfoViewModel, InfoModule>(R.layout.fragment_info) {

    @Inject
    lateinit var mBinding: InfoBinding

    @Inject
    lateinit var mRouter: Router


    private val viewBinding by viewBinding(FragmentInfoBinding::bind)


    companion object {
        fun newInstance() = InfoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = ChangeBounds()
        // mBinding is a lateinit injected field, so it must already be injected by this point or
        // this access throws.
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnInfo.setOnClickListener {
            onNext(InfoUIEvent.OnNextClick)
        }
    }

    override fun onBackPressed(): Boolean {
        mRouter.finishChain()
        return false
    }

    /**
     * The deprecated setTextAppearance overload that takes a context is needed below API 23 (M),
     * where the single-argument overload does not exist, and the suppression covers those calls.
     */
    @Suppress("DEPRECATION")
    override fun accept(viewModel: InfoViewModel) {
        super.accept(viewModel)
        viewBinding.tvInfoHeader.let {
            it.text = viewModel.headerText
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                it.setTextAppearance(if (viewModel.isHeaderBold) R.style.TextAppearance_Medium_Bold else R.style.TextAppearance_Medium)
            else
                it.setTextAppearance(it.context, if (viewModel.isHeaderBold) R.style.TextAppearance_Medium_Bold else R.style.TextAppearance_Medium)
        }
        // The logos use GONE so the layout closes up around them, while the footer below uses
        // INVISIBLE so it keeps its space in the layout.
        viewBinding.ivInfoLogo.visibility = if (viewModel.isLogoVisible) View.VISIBLE else View.GONE
        viewBinding.ivInfo.setImageResource(viewModel.imageResourceId)
        viewBinding.ivInfoUlLogo.visibility = if (viewModel.isLogoULVisible) View.VISIBLE else View.GONE
        viewBinding.tvInfoFooter.let {
            it.visibility = if(viewModel.isFooterVisible) View.VISIBLE else View.INVISIBLE
            it.text = viewModel.footerText
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                it.setTextAppearance(if (viewModel.isFooterBold) R.style.TextAppearance_Medium_Bold else R.style.TextAppearance_Medium)
            else
                it.setTextAppearance(it.context, if (viewModel.isFooterBold) R.style.TextAppearance_Medium_Bold else R.style.TextAppearance_Medium)
        }
        viewBinding.btnInfo.text = viewModel.nextText
        // getTabAt returns null for a position with no tab, and the safe call then skips
        // selection.
        viewBinding.tlInfo.getTabAt(viewModel.tabPosition)?.select()
    }
}
