/*
 * Binds the fragment_fullscreen layout: a LinearLayoutCompat root holding an AppCompatImageView
 * and a Toolbar. Either inflate overload builds the tree and passes it to bind, and a caller can
 * also call bind on a tree it already has. bind looks up both views in order and returns the
 * holder, or throws naming the first view that is missing.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class FragmentFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final Toolbar tlbFullscreen;

  private FragmentFullscreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivFullscreen, @NonNull Toolbar tlbFullscreen) {
    this.rootView = rootView;
    this.ivFullscreen = ivFullscreen;
    this.tlbFullscreen = tlbFullscreen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; the root is attached by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.ivFullscreen;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      // This lookup runs only after ivFullscreen was found, so when both views are absent the
      // error names ivFullscreen.
      id = R.id.tlbFullscreen;
      Toolbar tlbFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tlbFullscreen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; a different root type
      // fails with ClassCastException instead of the missing-view error.
      return new FragmentFullscreenBinding((LinearLayoutCompat) rootView, ivFullscreen,
          tlbFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
