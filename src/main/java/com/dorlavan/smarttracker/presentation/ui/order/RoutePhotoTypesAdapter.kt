/*
 * Shows an order's route photos in a RecyclerView as one flat list of group headers, photo rows
 * and empty placeholders, each described by an entry of the sealed Type class. Each entry's id is
 * also its view type, so onCreateViewHolder picks the layout and onBindViewHolder casts the holder
 * to the matching class. The caller replaces the whole list through setRoutePhotoTypes, which
 * raises no change notification, so the caller must notify the adapter afterwards. Clicks on
 * headers and on photo controls go to the OnListener with the type id or photo last bound to that
 * holder.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.common.nothing
import com.dorlavan.smarttracker.common.extensions.toBitmap
import com.dorlavan.smarttracker.databinding.ItemOrderRoutePhotoBinding
import com.dorlavan.smarttracker.databinding.ItemOrderRoutePhotoEmptyBinding
import com.dorlavan.smarttracker.databinding.ItemOrderRoutePhotoTypeBinding
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.domain.model.RoutePhotoStatus
import com.dorlavan.smarttracker.domain.model.RoutePhotoType
import com.squareup.picasso.Picasso

class RoutePhotoTypesAdapter(
    private val mListener: OnListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks raised by the view holders: a header click passes the group's type id, and the
     * photo row passes its bound RoutePhoto.
     */
    interface OnListener {
        fun onRoutePhotoTypeClick(routePhotoTypeId: Int)
        fun onRoutePhotoRemoveClick(routePhoto: RoutePhoto)
        fun onRoutePhotoFullscreenClick(routePhoto: RoutePhoto, imageView: ImageView)
        fun onRoutePhotoPhotoClick(routePhoto: RoutePhoto)
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * The view type is Type.id, so GROUP_ID 1, EMPTY_ID 2 and ITEM_ID 3 are the only view types in
     * use.
     */
    override fun getItemViewType(position: Int): Int = mItems[position].id

    /**
     * Any view type other than GROUP_ID or EMPTY_ID, which means ITEM_ID, falls to the else branch
     * and gets an ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            Type.GROUP_ID -> GroupViewHolder(
                ItemOrderRoutePhotoTypeBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            Type.EMPTY_ID -> EmptyViewHolder(
                ItemOrderRoutePhotoEmptyBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> ItemViewHolder(
                ItemOrderRoutePhotoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType returned the same entry's id when this
        // holder was created, so a Group always gets a GroupViewHolder and an Item always gets an
        // ItemViewHolder.
        when (val type = mItems[position]) {
            is Type.Group -> {
                val groupHolder = holder as GroupViewHolder
                groupHolder.bind(type.routePhotoType, type.isExpanded)
            }
            is Type.Empty -> nothing()
            is Type.Item -> {
                val itemHolder = holder as ItemViewHolder
                itemHolder.bind(type.routePhotoType, type.routePhoto)
            }
        }
    }

    inner class GroupViewHolder(
        private val viewBinding: ItemOrderRoutePhotoTypeBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Updated on each bind. The click listener set in init reads it at click time, so a
         * recycled holder reports the type it currently shows. It is 0 before the first bind.
         */
        private var mRoutePhotoTypeId = 0

        init {
            itemView.setOnClickListener {
                mListener.onRoutePhotoTypeClick(mRoutePhotoTypeId)
            }
        }

        fun bind(routePhotoType: RoutePhotoType, isExpanded: Boolean) {
            mRoutePhotoTypeId = routePhotoType.id
            viewBinding.tvOrderRoutePhotoTypeTitle.setText(routePhotoType.title)
            viewBinding.tvOrderRoutePhotoTypeComment.setText(routePhotoType.comment)
            // An up arrow marks an expanded group and a down arrow marks a collapsed one.
            viewBinding.ivOrderRoutePhotoType.setImageResource(
                if (isExpanded) R.drawable.ic_arrow_up
                else R.drawable.ic_arrow_down
            )
        }
    }

    inner class ItemViewHolder(
        private val viewBinding: ItemOrderRoutePhotoBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Null until the first bind. All three listeners below do nothing while it is null.
         */
        private var mRoutePhoto: RoutePhoto? = null

        init {
            viewBinding.ivOrderRoutePhotoMore.setOnClickListener { view ->
                val menu = PopupMenu(view.context, view, Gravity.BOTTOM)
                menu.inflate(R.menu.menu_order_remove)
                // Any item in the menu triggers removal. Returning true marks the click as
                // handled.
                menu.setOnMenuItemClickListener {
                    mRoutePhoto?.let(mListener::onRoutePhotoRemoveClick)
                    return@setOnMenuItemClickListener true
                }
                menu.show()
            }
            viewBinding.ivOrderRoutePhotoFullscreen.setOnClickListener {
                mRoutePhoto?.let {
                    // The image view is passed along with the photo so the caller can use it as
                    // the shared element whose transition name is set in bind.
                    mListener.onRoutePhotoFullscreenClick(it, viewBinding.ivOrderRoutePhotoImage)
                }
            }
            viewBinding.ivOrderRoutePhotoCamera.setOnClickListener {
                mRoutePhoto?.let(mListener::onRoutePhotoPhotoClick)
            }
        }

        fun bind(routePhotoType: RoutePhotoType, routePhoto: RoutePhoto) {
            mRoutePhoto = routePhoto
            // The name joins the type id and the photo id, so type 4 with photo 17 gives "4/17".
            // The same photo id under two types still gets two different names.
            ViewCompat.setTransitionName(
                viewBinding.ivOrderRoutePhotoImage,
                "${routePhotoType.id}/${routePhoto.id}"
            )
            // An empty local value means the photo exists only remotely, so Picasso loads it from
            // the url.
            if (routePhoto.local.isEmpty()) {
                Picasso.get()
                    .load(routePhoto.url)
                    .into(viewBinding.ivOrderRoutePhotoImage)
            } else {
                // Cancelling first stops a Picasso load started by an earlier bind of this
                // recycled view from finishing later and replacing the local bitmap.
                Picasso.get().cancelRequest(viewBinding.ivOrderRoutePhotoImage)
                val bitmap = routePhoto.local.toBitmap()
                viewBinding.ivOrderRoutePhotoImage.setImageBitmap(bitmap)
            }
            // Every branch sets the visibility of the remove button, progress bar, status icon and
            // camera, because a recycled row keeps whatever the previous photo left. Only
            // NOT_APPROVED and ON_CHECK show the remove and camera controls.
            when (routePhoto.status) {
                RoutePhotoStatus.APPROVED -> {
                    viewBinding.ivOrderRoutePhotoMore.visibility = View.GONE
                    viewBinding.pbOrderRoutePhotoStatus.visibility = View.INVISIBLE
                    viewBinding.ivOrderRoutePhotoStatus.visibility = View.VISIBLE
                    viewBinding.ivOrderRoutePhotoStatus.setImageResource(R.drawable.ic_check)
                    viewBinding.tvOrderRoutePhotoStatus.setText(R.string.order_photo_status_approved)
                    viewBinding.ivOrderRoutePhotoCamera.visibility = View.GONE
                }
                RoutePhotoStatus.NOT_APPROVED -> {
                    viewBinding.ivOrderRoutePhotoMore.visibility = View.VISIBLE
                    viewBinding.pbOrderRoutePhotoStatus.visibility = View.INVISIBLE
                    viewBinding.ivOrderRoutePhotoStatus.visibility = View.VISIBLE
                    viewBinding.ivOrderRoutePhotoStatus.setImageResource(R.drawable.ic_close)
                    viewBinding.tvOrderRoutePhotoStatus.setText(R.string.order_photo_status_not_approved)
                    viewBinding.ivOrderRoutePhotoCamera.visibility = View.VISIBLE
                }
                RoutePhotoStatus.ON_CHECK -> {
                    viewBinding.ivOrderRoutePhotoMore.visibility = View.VISIBLE
                    viewBinding.pbOrderRoutePhotoStatus.visibility = View.INVISIBLE
                    viewBinding.ivOrderRoutePhotoStatus.visibility = View.VISIBLE
                    viewBinding.ivOrderRoutePhotoStatus.setImageResource(R.drawable.ic_wait)
                    viewBinding.tvOrderRoutePhotoStatus.setText(R.string.order_photo_status_in_checking)
                    viewBinding.ivOrderRoutePhotoCamera.visibility = View.VISIBLE
                }
                else -> {
                    viewBinding.ivOrderRoutePhotoMore.visibility = View.GONE
                    viewBinding.pbOrderRoutePhotoStatus.visibility = View.VISIBLE
                    viewBinding.ivOrderRoutePhotoStatus.visibility = View.INVISIBLE
                    viewBinding.tvOrderRoutePhotoStatus.setText(R.string.order_photo_status_sending)
                    viewBinding.ivOrderRoutePhotoCamera.visibility = View.GONE
                }
            }
            // An empty comment hides the text view. The other branch sets VISIBLE again, because a
            // recycled row may have been hidden.
            if (routePhoto.comment.isEmpty()) {
                viewBinding.tvOrderRoutePhotoComments.visibility = View.GONE
            } else {
                viewBinding.tvOrderRoutePhotoComments.visibility = View.VISIBLE
                viewBinding.tvOrderRoutePhotoComments.text = routePhoto.comment
            }
        }
    }

    inner class EmptyViewHolder(
        viewBinding: ItemOrderRoutePhotoEmptyBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The id is fixed by each subclass and serves as the adapter's view type.
     */
    sealed class Type(val id: Int) {

        data class Group(
            val routePhotoType: RoutePhotoType,
            val isExpanded: Boolean
        ) : Type(GROUP_ID)

        data class Item(
            val routePhotoType: RoutePhotoType,
            val routePhoto: RoutePhoto
        ) : Type(ITEM_ID)

        /**
         * The type is kept in the entry even though binding an empty row does not read it.
         */
        data class Empty(
            val routePhotoType: RoutePhotoType
        ) : Type(EMPTY_ID)

        companion object {
            const val GROUP_ID = 1
            const val EMPTY_ID = 2
            const val ITEM_ID = 3
        }
    }

    /**
     * Filled only by setRoutePhotoTypes. Every adapter method reads from this list.
     */
    private val mItems = mutableListOf<Type>()

    /**
     * Locks on the adapter instance while replacing the contents. The entries are copied into this
     * list, so later changes to the caller's list do not reach the adapter.
     */
    @Synchronized
    fun setRoutePhotoTypes(items: List<Type>) {
        mItems.clear()
        mItems.addAll(items)
    }

    /**
     * Returns the adapter's own list rather than a copy, so a later setRoutePhotoTypes changes
     * what an earlier caller holds.
     */
    @Synchronized
    fun getItems(): List<Type> = mItems

}
