/*
 * Maps an InfoFeature state to an InfoViewModel using only state.page, after logging the state.
 * Pages 1 to 4 each get their own header and image. Any other page value, including 0 or 6, falls
 * back to the fifth page's resources.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.riningan.util.Logger

class InfoViewModelTransformer : (InfoFeature.State) -> InfoViewModel {
    override fun invoke(state: InfoFeature.State): InfoViewModel {
        Logger.debug("state", state.toString())
        val headerText = when (state.page) {
            1 -> App.context.getString(R.string.info_header_1)
            2 -> App.context.getString(R.string.info_header_2)
            3 -> App.context.getString(R.string.info_header_3)
            4 -> App.context.getString(R.string.info_header_4)
            else -> App.context.getString(R.string.info_header_5)
        }
        // Only page 1 gets a plain header and shows both logos; every other page value gets a bold
        // header and no logos.
        val isHeaderBold = state.page != 1
        val isLogoVisible = state.page == 1
        val isLogoULVisible = state.page == 1
        val imageResourceId = when (state.page) {
            1 -> R.drawable.ic_info_1
            2 -> R.drawable.ic_info_2
            3 -> R.drawable.ic_info_3
            4 -> R.drawable.ic_info_4
            else -> R.drawable.ic_info_5
        }
        val footerText = when (state.page) {
            1 -> App.context.getString(R.string.info_footer_1)
            // Pages 2 to 4 get an empty footer, which isFooterVisible also hides; a page outside 1
            // to 5 gets footer 5 text but keeps it hidden.
            2, 3, 4 -> ""
            else -> App.context.getString(R.string.info_footer_5)
        }
        val isFooterVisible = state.page == 1 || state.page == 5
        val isFooterBold = state.page == 5
        val nextText = App.context.getString(if (state.page == 5) R.string.info_complete else R.string.info_next)
        // Pages start at 1 and tab indexes at 0, so page 1 selects tab 0 and page 5 selects tab 4.
        val tabPosition = state.page - 1
        return InfoViewModel(
            headerText,
            isHeaderBold,
            isLogoVisible,
            isLogoULVisible,
            imageResourceId,
            footerText,
            isFooterVisible,
            isFooterBold,
            nextText,
            tabPosition
        )
    }
}
