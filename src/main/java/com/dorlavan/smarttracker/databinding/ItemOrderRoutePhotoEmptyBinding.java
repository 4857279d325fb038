/*
 * Wraps the item_order_route_photo_empty layout, whose LinearLayoutCompat root holds a single
 * required text view. inflate builds the tree and delegates to bind. bind looks up that text view
 * and, if it is absent, fails with its resource name, so a returned binding always has both
 * references set.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class ItemOrderRoutePhotoEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvOrderRoutePhotoEmpty;

    private ItemOrderRoutePhotoEmptyBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvOrderRoutePhotoEmpty) {
        this.rootView = rootView;
        this.tvOrderRoutePhotoEmpty = tvOrderRoutePhotoEmpty;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderRoutePhotoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderRoutePhotoEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but attaching by hand returns the new root itself to bind while
        // still giving it layout parameters for the parent; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_order_route_photo_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderRoutePhotoEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tvOrderRoutePhotoEmpty;
            AppCompatTextView tvOrderRoutePhotoEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRoutePhotoEmpty == null) {
                break missingId;
            }

            // The root passed in must be a LinearLayoutCompat, otherwise this cast throws
            // ClassCastException.
            return new ItemOrderRoutePhotoEmptyBinding((LinearLayoutCompat) rootView,
                    tvOrderRoutePhotoEmpty);
        }
        // id still holds the text view's id here, the only lookup that can break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
