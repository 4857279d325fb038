/*
 * Binds the item_order_route_photo_type layout: a ConstraintLayout root plus an image view, two
 * text views and a plain View, all required. Control runs from inflate to bind to the private
 * constructor. bind searches the root's descendants by id in the order image, comment, title,
 * view, and stops at the first one not found, reporting it by resource name. Once built, the
 * binding's final fields keep pointing at that same tree.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class ItemOrderRoutePhotoTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivOrderRoutePhotoType;

    @NonNull
    public final AppCompatTextView tvOrderRoutePhotoTypeComment;

    @NonNull
    public final AppCompatTextView tvOrderRoutePhotoTypeTitle;

    /**
     * Typed as View, so the lookup accepts any view class that carries this id.
     */
    @NonNull
    public final View viewOrderRoutePhotoType;

    /**
     * Private; reached only from bind once all four lookups have succeeded.
     */
    private ItemOrderRoutePhotoTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivOrderRoutePhotoType,
            @NonNull AppCompatTextView tvOrderRoutePhotoTypeComment,
            @NonNull AppCompatTextView tvOrderRoutePhotoTypeTitle,
            @NonNull View viewOrderRoutePhotoType) {
        this.rootView = rootView;
        this.ivOrderRoutePhotoType = ivOrderRoutePhotoType;
        this.tvOrderRoutePhotoTypeComment = tvOrderRoutePhotoTypeComment;
        this.tvOrderRoutePhotoTypeTitle = tvOrderRoutePhotoTypeTitle;
        this.viewOrderRoutePhotoType = viewOrderRoutePhotoType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderRoutePhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view: with no parent, the root's XML layout parameters are not
        // applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderRoutePhotoTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the root itself for bind; addView
        // below then attaches it only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_order_route_photo_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderRoutePhotoTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If the title is missing but the comment exists, the comment lookup succeeds, then the
        // title lookup sets id to the title's id and breaks, so the message names the title and
        // the final view lookup never runs.
        missingId: {
            id = R.id.ivOrderRoutePhotoType;
            AppCompatImageView ivOrderRoutePhotoType = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderRoutePhotoType == null) {
                break missingId;
            }

            id = R.id.tvOrderRoutePhotoTypeComment;
            AppCompatTextView tvOrderRoutePhotoTypeComment = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRoutePhotoTypeComment == null) {
                break missingId;
            }

            id = R.id.tvOrderRoutePhotoTypeTitle;
            AppCompatTextView tvOrderRoutePhotoTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRoutePhotoTypeTitle == null) {
                break missingId;
            }

            id = R.id.viewOrderRoutePhotoType;
            View viewOrderRoutePhotoType = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderRoutePhotoType == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ItemOrderRoutePhotoTypeBinding((ConstraintLayout) rootView,
                    ivOrderRoutePhotoType, tvOrderRoutePhotoTypeComment,
                    tvOrderRoutePhotoTypeTitle, viewOrderRoutePhotoType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
