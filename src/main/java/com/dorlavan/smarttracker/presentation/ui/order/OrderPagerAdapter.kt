/*
 * Serves three prebuilt layouts as ViewPager pages: general, route and photo, each with its own
 * title. No page is inflated here, and the same views are attached to and detached from the pager
 * as it asks.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App

class OrderPagerAdapter(private val mLlGeneral: ViewGroup,
                        private val mLlRoute: ViewGroup,
                        private val mLlPhoto: ViewGroup) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Any position from 2 upward falls to the photo page, matching getCount of 3.
        val layout: ViewGroup = when (position) {
            0 -> mLlGeneral
            1 -> mLlRoute
            else -> mLlPhoto
        }
        // A view that is still attached is not added again, because a view can have only one
        // parent and a second addView would throw.
        if (collection.indexOfChild(layout) == -1) {
            collection.addView(layout)
        }
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, `object`: Any) {
        val layout = `object` as View
        collection.removeView(layout)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> App.context.getString(R.string.order_title_general)
            1 -> App.context.getString(R.string.order_title_route)
            else -> App.context.getString(R.string.order_title_photo)
        }
    }

    override fun getCount(): Int = 3
    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep existing ones.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
