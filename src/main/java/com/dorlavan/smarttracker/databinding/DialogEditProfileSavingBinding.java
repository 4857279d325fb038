package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorlavan.smarttracker.R;

/**
 * Holds only the root view; no child ids are checked.
 */
public final class DialogEditProfileSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private DialogEditProfileSavingBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root, not the parent. attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_profile_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileSavingBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogEditProfileSavingBinding((LinearLayoutCompat) rootView);
  }
}
