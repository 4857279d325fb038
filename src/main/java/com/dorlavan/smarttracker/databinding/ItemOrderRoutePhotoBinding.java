/*
 * Holds typed references to the nine views of the item_order_route_photo layout, so callers reach
 * them as fields instead of looking them up by id again. Instances come only from inflate or bind.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind finds
 * each required child by id and passes them all to the private constructor. The fields are final,
 * so a binding stays tied to the one tree it was built from, and if any required child is absent
 * bind throws rather than returning a partly filled binding.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class ItemOrderRoutePhotoBinding implements ViewBinding {
    /**
     * Root of the tree, exposed only through getRoot; every public field below is a descendant
     * found under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivOrderRoutePhotoCamera;

    @NonNull
    public final AppCompatImageView ivOrderRoutePhotoFullscreen;

    @NonNull
    public final AppCompatImageView ivOrderRoutePhotoImage;

    @NonNull
    public final AppCompatImageView ivOrderRoutePhotoMore;

    @NonNull
    public final AppCompatImageView ivOrderRoutePhotoStatus;

    @NonNull
    public final ProgressBar pbOrderRoutePhotoStatus;

    @NonNull
    public final AppCompatTextView tvOrderRoutePhotoComments;

    @NonNull
    public final AppCompatTextView tvOrderRoutePhotoStatus;

    /**
     * Typed as plain View, so the lookup accepts any view class that carries this id.
     */
    @NonNull
    public final View viewOrderRoutePhoto;

    /**
     * Private so that instances come only from bind, after every lookup has returned a non-null
     * view.
     */
    private ItemOrderRoutePhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivOrderRoutePhotoCamera,
            @NonNull AppCompatImageView ivOrderRoutePhotoFullscreen,
            @NonNull AppCompatImageView ivOrderRoutePhotoImage,
            @NonNull AppCompatImageView ivOrderRoutePhotoMore,
            @NonNull AppCompatImageView ivOrderRoutePhotoStatus,
            @NonNull ProgressBar pbOrderRoutePhotoStatus,
            @NonNull AppCompatTextView tvOrderRoutePhotoComments,
            @NonNull AppCompatTextView tvOrderRoutePhotoStatus,
            @NonNull View viewOrderRoutePhoto) {
        this.rootView = rootView;
        this.ivOrderRoutePhotoCamera = ivOrderRoutePhotoCamera;
        this.ivOrderRoutePhotoFullscreen = ivOrderRoutePhotoFullscreen;
        this.ivOrderRoutePhotoImage = ivOrderRoutePhotoImage;
        this.ivOrderRoutePhotoMore = ivOrderRoutePhotoMore;
        this.ivOrderRoutePhotoStatus = ivOrderRoutePhotoStatus;
        this.pbOrderRoutePhotoStatus = pbOrderRoutePhotoStatus;
        this.tvOrderRoutePhotoComments = tvOrderRoutePhotoComments;
        this.tvOrderRoutePhotoStatus = tvOrderRoutePhotoStatus;
        this.viewOrderRoutePhoto = viewOrderRoutePhoto;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderRoutePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the layout's root are not resolved
        // against any container, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderRoutePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout parameters for the
        // parent's type but still return the inflated root itself rather than the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.item_order_route_photo, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderRoutePhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still naming that view. Lookups run in
        // field order, so only the first missing view is reported: if both the camera and status
        // image views are absent, the camera id appears in the message.
        missingId: {
            id = R.id.ivOrderRoutePhotoCamera;
            AppCompatImageView ivOrderRoutePhotoCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderRoutePhotoCamera == null) {
                break missingId;
            }

            id = R.id.ivOrderRoutePhotoFullscreen;
            AppCompatImageView ivOrderRoutePhotoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderRoutePhotoFullscreen == null) {
                break missingId;
            }

            id = R.id.ivOrderRoutePhotoImage;
            AppCompatImageView ivOrderRoutePhotoImage = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderRoutePhotoImage == null) {
                break missingId;
            }

            id = R.id.ivOrderRoutePhotoMore;
            AppCompatImageView ivOrderRoutePhotoMore = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderRoutePhotoMore == null) {
                break missingId;
            }

            id = R.id.ivOrderRoutePhotoStatus;
            AppCompatImageView ivOrderRoutePhotoStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderRoutePhotoStatus == null) {
                break missingId;
            }

            id = R.id.pbOrderRoutePhotoStatus;
            ProgressBar pbOrderRoutePhotoStatus = ViewBindings.findChildViewById(rootView, id);
            if (pbOrderRoutePhotoStatus == null) {
                break missingId;
            }

            id = R.id.tvOrderRoutePhotoComments;
            AppCompatTextView tvOrderRoutePhotoComments = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRoutePhotoComments == null) {
                break missingId;
            }

            id = R.id.tvOrderRoutePhotoStatus;
            AppCompatTextView tvOrderRoutePhotoStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRoutePhotoStatus == null) {
                break missingId;
            }

            id = R.id.viewOrderRoutePhoto;
            View viewOrderRoutePhoto = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderRoutePhoto == null) {
                break missingId;
            }

            // The given view must be a ConstraintLayout; any other root type throws
            // ClassCastException here rather than a missing-view error.
            return new ItemOrderRoutePhotoBinding((ConstraintLayout) rootView, ivOrderRoutePhotoCamera,
                    ivOrderRoutePhotoFullscreen, ivOrderRoutePhotoImage, ivOrderRoutePhotoMore,
                    ivOrderRoutePhotoStatus, pbOrderRoutePhotoStatus, tvOrderRoutePhotoComments,
                    tvOrderRoutePhotoStatus, viewOrderRoutePhoto);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
