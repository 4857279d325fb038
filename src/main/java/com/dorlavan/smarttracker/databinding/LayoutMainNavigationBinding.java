/*
 * Binds the layout_main_navigation layout, a LinearLayoutCompat root holding a CircleImageView
 * avatar and eight text views. inflate builds the tree and passes its root to bind. bind resolves
 * all nine ids in a fixed order and only then calls the private constructor, so either every field
 * is set or an exception names the first view that could not be found. The public fields are final
 * references into that one tree; the binding keeps no other state.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMainNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the view with this id in the
     * layout has to be of that class.
     */
    @NonNull
    public final CircleImageView ivMainAvatar;

    @NonNull
    public final AppCompatTextView tvMainAbout;

    @NonNull
    public final AppCompatTextView tvMainDebug;

    @NonNull
    public final AppCompatTextView tvMainError;

    @NonNull
    public final AppCompatTextView tvMainHistory;

    @NonNull
    public final AppCompatTextView tvMainLogout;

    @NonNull
    public final AppCompatTextView tvMainName;

    @NonNull
    public final AppCompatTextView tvMainOrders;

    @NonNull
    public final AppCompatTextView tvMainProfile;

    /**
     * Private; bind calls it only after all nine lookups returned non-null.
     */
    private LayoutMainNavigationBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CircleImageView ivMainAvatar, @NonNull AppCompatTextView tvMainAbout,
            @NonNull AppCompatTextView tvMainDebug, @NonNull AppCompatTextView tvMainError,
            @NonNull AppCompatTextView tvMainHistory, @NonNull AppCompatTextView tvMainLogout,
            @NonNull AppCompatTextView tvMainName, @NonNull AppCompatTextView tvMainOrders,
            @NonNull AppCompatTextView tvMainProfile) {
        this.rootView = rootView;
        this.ivMainAvatar = ivMainAvatar;
        this.tvMainAbout = tvMainAbout;
        this.tvMainDebug = tvMainDebug;
        this.tvMainError = tvMainError;
        this.tvMainHistory = tvMainHistory;
        this.tvMainLogout = tvMainLogout;
        this.tvMainName = tvMainName;
        this.tvMainOrders = tvMainOrders;
        this.tvMainProfile = tvMainProfile;
    }

    /**
     * Narrows the return type to LinearLayoutCompat, the layout's root, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned detached, without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the root itself for bind while still
        // building layout parameters for the parent.
        View root = inflater.inflate(R.layout.layout_main_navigation, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainNavigationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run avatar first, then the text views in field order. If tvMainDebug and
        // tvMainName are both missing, the break at the debug check fires first, so the name
        // lookup never runs and only the debug id is reported.
        missingId: {
            id = R.id.ivMainAvatar;
            // The generic lookup result is cast to the variable's type, so a view with this id of
            // another class throws ClassCastException here instead of being reported as missing.
            CircleImageView ivMainAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMainAvatar == null) {
                break missingId;
            }

            id = R.id.tvMainAbout;
            AppCompatTextView tvMainAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvMainAbout == null) {
                break missingId;
            }

            id = R.id.tvMainDebug;
            AppCompatTextView tvMainDebug = ViewBindings.findChildViewById(rootView, id);
            if (tvMainDebug == null) {
                break missingId;
            }

            id = R.id.tvMainError;
            AppCompatTextView tvMainError = ViewBindings.findChildViewById(rootView, id);
            if (tvMainError == null) {
                break missingId;
            }

            id = R.id.tvMainHistory;
            AppCompatTextView tvMainHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvMainHistory == null) {
                break missingId;
            }

            id = R.id.tvMainLogout;
            AppCompatTextView tvMainLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvMainLogout == null) {
                break missingId;
            }

            id = R.id.tvMainName;
            AppCompatTextView tvMainName = ViewBindings.findChildViewById(rootView, id);
            if (tvMainName == null) {
                break missingId;
            }

            id = R.id.tvMainOrders;
            AppCompatTextView tvMainOrders = ViewBindings.findChildViewById(rootView, id);
            if (tvMainOrders == null) {
                break missingId;
            }

            id = R.id.tvMainProfile;
            AppCompatTextView tvMainProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvMainProfile == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
            return new LayoutMainNavigationBinding((LinearLayoutCompat) rootView, ivMainAvatar,
                    tvMainAbout, tvMainDebug, tvMainError, tvMainHistory, tvMainLogout, tvMainName,
                    tvMainOrders, tvMainProfile);
        }
        // Reached only after a break, with id naming the first view not found; the resource name
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
