/*
 * Wraps a layout that is a single image view. The root and ivTutorial are the same object, so no
 * child lookup happens and no ID can be reported missing.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dorlavan.smarttracker.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivTutorial;

  /**
   * Both parameters receive the same view from bind.
   */
  private FragmentTutorialBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivTutorial) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test reports a null
    // root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatImageView throws ClassCastException here.
    AppCompatImageView ivTutorial = (AppCompatImageView) rootView;

    return new FragmentTutorialBinding((AppCompatImageView) rootView, ivTutorial);
  }
}
