/*
 * Pager adapter with two fixed pages, new orders and in-progress orders, built from four existing
 * views instead of inflated layouts. Each page shows its RecyclerView when its count is above zero
 * and its TextView otherwise. The caller sets the counts with setCount and then calls
 * notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, both pages are
 * destroyed and instantiated again, which swaps list and text when a count crosses zero.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App

class OrdersPagerAdapter(
    private val mRvNew: RecyclerView,
    private val mTvNew: TextView,
    private val mRvInProgress: RecyclerView,
    private val mTvInProgress: TextView
) : PagerAdapter() {
    /**
     * Both counts start at 0, so until setCount is first called both pages show their text and
     * both titles have no number.
     */
    private var mCountNew = 0
    private var mCountInProgress = 0

    /**
     * Each page's key object is its view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Show the list when the page has orders, otherwise the empty-state text
        val view = if (position == 0) {
            if (mCountNew > 0) {
                // Detaches the other view of the same page if it is still attached, so only one
                // view of the pair is in the container.
                if (collection.indexOfChild(mTvNew) != -1) collection.removeView(mTvNew)
                mRvNew
            } else {
                if (collection.indexOfChild(mRvNew) != -1) collection.removeView(mRvNew)
                mTvNew
            }
        } else {
            if (mCountInProgress > 0) {
                if (collection.indexOfChild(mTvInProgress) != -1) collection.removeView(mTvInProgress)
                mRvInProgress
            } else {
                if (collection.indexOfChild(mRvInProgress) != -1) collection.removeView(mRvInProgress)
                mTvInProgress
            }
        }
        // A view that is already a child is not added again; addView throws for a view that
        // already has a parent.
        if (collection.indexOfChild(view) == -1) collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, `object`: Any) {
        collection.removeView(`object` as View)
    }

    override fun getCount() = 2

    /**
     * With mCountNew = 4 the first title is the new-orders string followed by " (4)"; with 0 it is
     * the bare string.
     */
    override fun getPageTitle(position: Int) = if (position == 0) (App.context.getString(R.string.orders_new) + if (mCountNew > 0) " ($mCountNew)" else "") else (App.context.getString(R.string.orders_in_progress) + if (mCountInProgress > 0) " ($mCountInProgress)" else "")

    fun setCount(countNew: Int, countInProgress: Int) {
        mCountNew = countNew
        mCountInProgress = countInProgress
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every page as changed, so notifyDataSetChanged rebuilds both pages rather than
        // keeping them.
        return POSITION_NONE
    }
}
