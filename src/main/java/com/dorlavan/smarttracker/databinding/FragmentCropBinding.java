/*
 * Binds the fragment_crop layout: a LinearLayoutCompat root holding the cropper library's
 * CropImageView and a Toolbar. The inflate overloads build the tree and pass it to bind, and a
 * caller may also pass a tree it already has to bind. bind looks up both views in a fixed order
 * and either returns the holder or throws, naming the first view that is missing.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CropImageView civCrop;

  @NonNull
  public final Toolbar tlbCrop;

  private FragmentCropBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CropImageView civCrop, @NonNull Toolbar tlbCrop) {
    this.rootView = rootView;
    this.civCrop = civCrop;
    this.tlbCrop = tlbCrop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.civCrop;
      CropImageView civCrop = ViewBindings.findChildViewById(rootView, id);
      if (civCrop == null) {
        break missingId;
      }

      // This point is reached only if civCrop was found, so a tree lacking both views reports
      // civCrop, not tlbCrop.
      id = R.id.tlbCrop;
      Toolbar tlbCrop = ViewBindings.findChildViewById(rootView, id);
      if (tlbCrop == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCropBinding((LinearLayoutCompat) rootView, civCrop, tlbCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
