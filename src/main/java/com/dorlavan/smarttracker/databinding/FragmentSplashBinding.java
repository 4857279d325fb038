/*
 * Gives typed access to the image and text views of the splash layout, whose root is a
 * ConstraintLayout. inflate loads the layout and passes the root to bind, which looks up both
 * children by ID and throws if one is absent. The fields are final, and getRoot returns the
 * ConstraintLayout.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and it guarantees both
 * child fields are present.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final AppCompatTextView tvSplash;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSplash, @NonNull AppCompatTextView tvSplash) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params come only from the
   * layout file.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching by hand afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a ConstraintLayout root containing both IDs. For example, a tree missing tvSplash
   * fails with a message naming com.dorlavan.smarttracker:id/tvSplash, after ivSplash has already
   * been found.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Records which ID is being searched, so the error path can name it.
    int id;
    missingId: {
      id = R.id.ivSplash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      AppCompatTextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, ivSplash, tvSplash);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
