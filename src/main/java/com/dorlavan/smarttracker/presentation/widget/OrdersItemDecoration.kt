package com.dorlavan.smarttracker.presentation.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlavan.smarttracker.R

/**
 * Spaces list items by the surface margins: start, end and bottom around every item, and top
 * above the first one only, so neighbours are one margin apart.
 */
open class OrdersItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val resources = parent.resources
        outRect.set(
            resources.getDimensionPixelSize(R.dimen.surface_start_margin),
            if (parent.getChildAdapterPosition(view) == 0) resources.getDimensionPixelSize(R.dimen.surface_top_margin) else 0,
            resources.getDimensionPixelSize(R.dimen.surface_end_margin),
            resources.getDimensionPixelSize(R.dimen.surface_bottom_margin)
        )
    }
}
