/*
 * Binds the layout_all_menu_notifications layout, a ConstraintLayout root holding an image view
 * and a text view. Callers either use inflate, which inflates the resource and calls bind, or call
 * bind on a view inflated elsewhere. bind looks up the image before the text view and throws,
 * naming the first one missing.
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

public final class LayoutAllMenuNotificationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAllMenuNotifications;

    @NonNull
    public final AppCompatTextView tvAllMenuNotifications;

    private LayoutAllMenuNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAllMenuNotifications,
            @NonNull AppCompatTextView tvAllMenuNotifications) {
        this.rootView = rootView;
        this.ivAllMenuNotifications = ivAllMenuNotifications;
        this.tvAllMenuNotifications = tvAllMenuNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAllMenuNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant: no parent is given, so nothing is attached and the root's XML layout
        // parameters stay unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAllMenuNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get parent-typed layout parameters, while attach false
        // keeps the returned view the root itself; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_all_menu_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAllMenuNotificationsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If the image view is absent, the break happens before the text view is searched, so only
        // the image id appears in the error even when both are missing.
        missingId: {
            id = R.id.ivAllMenuNotifications;
            AppCompatImageView ivAllMenuNotifications = ViewBindings.findChildViewById(rootView, id);
            if (ivAllMenuNotifications == null) {
                break missingId;
            }

            id = R.id.tvAllMenuNotifications;
            AppCompatTextView tvAllMenuNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvAllMenuNotifications == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new LayoutAllMenuNotificationsBinding((ConstraintLayout) rootView,
                    ivAllMenuNotifications, tvAllMenuNotifications);
        }
        // getResourceName yields the package:type/name form, so the message identifies the view
        // without a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
