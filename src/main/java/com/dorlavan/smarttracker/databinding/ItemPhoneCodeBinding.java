/*
 * Binds the item_phone_code layout, whose root is itself the only view, an AppCompatTextView, so
 * there are no children to look up. bind just checks and casts its argument, and inflate funnels
 * into bind as in the other bindings.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorlavan.smarttracker.R;

public final class ItemPhoneCodeBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ItemPhoneCodeBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false keeps the returned view the text view itself,
        // which bind casts directly.
        View root = inflater.inflate(R.layout.item_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneCodeBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what stops a binding from holding
        // a null root despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an AppCompatTextView.
        return new ItemPhoneCodeBinding((AppCompatTextView) rootView);
    }
}
