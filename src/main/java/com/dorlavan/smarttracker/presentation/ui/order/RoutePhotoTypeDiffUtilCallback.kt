/*
 * Compares an old and a new snapshot of the flattened photo-type rows so DiffUtil can work out the
 * minimal inserts, removes, moves and changes for a RecyclerView. The two lists are held as given
 * and read by index only. Both comparisons first reject rows whose own id differs, then check by
 * subtype. areItemsTheSame decides row identity, and areContentsTheSame adds the fields that
 * change what a row shows.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import androidx.recyclerview.widget.DiffUtil

class RoutePhotoTypeDiffUtilCallback(private val mOld: List<RoutePhotoTypesAdapter.Type>,
                                     private val mNew: List<RoutePhotoTypesAdapter.Type>) : DiffUtil.Callback() {

    /**
     * Both sizes come straight from the constructor lists.
     */
    override fun getOldListSize(): Int {
        return mOld.size
    }

    override fun getNewListSize(): Int {
        return mNew.size
    }

    // Items same, check delete or insert
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows with different ids never match; with equal ids, a Group also compares its photo
        // type id, an Item compares both photo type and photo id, and an Empty row matches on the
        // id alone.
        return if (mOld[oldItemPosition].id == mNew[newItemPosition].id) {
            // The new row is cast to the same subtype as the old row.
            when (mOld[oldItemPosition]) {
                is RoutePhotoTypesAdapter.Type.Group -> (mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Group).routePhotoType.id ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Group).routePhotoType.id
                is RoutePhotoTypesAdapter.Type.Empty -> true
                is RoutePhotoTypesAdapter.Type.Item -> ((mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhotoType.id ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhotoType.id &&
                        (mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.id ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.id)
            }
        }
        else false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Beyond identity, a Group must keep the same isExpanded state, so expanding or collapsing
        // it is reported as a change and rebinds it. An Item must keep the same photo status, url
        // and comment. Empty rows are always equal once their ids match.
        return if (mOld[oldItemPosition].id == mNew[newItemPosition].id) {
            when (mOld[oldItemPosition]) {
                is RoutePhotoTypesAdapter.Type.Group -> ((mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Group).isExpanded ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Group).isExpanded)
                        && ((mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Group).routePhotoType.id ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Group).routePhotoType.id)
                is RoutePhotoTypesAdapter.Type.Empty -> true
                is RoutePhotoTypesAdapter.Type.Item -> ((mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhotoType.id ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhotoType.id) &&
                        (mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.id ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.id &&
                        (mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.status ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.status &&
                        (mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.url ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.url &&
                        (mOld[oldItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.comment ==
                        (mNew[newItemPosition] as RoutePhotoTypesAdapter.Type.Item).routePhoto.comment
            }
        }
        else false
    }
}
