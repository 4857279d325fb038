/*
 * Wraps a view inflated from R.layout.layout_order_route_photo_type, a LinearLayoutCompat root
 * holding a RecyclerView and an empty-state text view, in typed final fields. inflate inflates the
 * layout and hands its root to bind, which checks both children by id and only then calls the
 * private constructor. A missing child makes bind throw a NullPointerException naming its id, and
 * the root is exposed both through getRoot and as llOrderRoutePhotoType.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class LayoutOrderRoutePhotoTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llOrderRoutePhotoType;

  @NonNull
  public final RecyclerView rvOrderRoutePhotoType;

  @NonNull
  public final AppCompatTextView tvOrderRoutePhotoTypeEmpty;

  private LayoutOrderRoutePhotoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llOrderRoutePhotoType,
      @NonNull RecyclerView rvOrderRoutePhotoType,
      @NonNull AppCompatTextView tvOrderRoutePhotoTypeEmpty) {
    this.rootView = rootView;
    this.llOrderRoutePhotoType = llOrderRoutePhotoType;
    this.rvOrderRoutePhotoType = rvOrderRoutePhotoType;
    this.tvOrderRoutePhotoTypeEmpty = tvOrderRoutePhotoTypeEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRoutePhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRoutePhotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; the optional attach happens next and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_route_photo_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRoutePhotoTypeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found,
    // which the code after the block turns into the error message.
    missingId: {
      // The root needs no lookup; this cast runs first, so a root of another class fails with
      // ClassCastException before either child is checked.
      LinearLayoutCompat llOrderRoutePhotoType = (LinearLayoutCompat) rootView;

      id = R.id.rvOrderRoutePhotoType;
      RecyclerView rvOrderRoutePhotoType = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderRoutePhotoType == null) {
        break missingId;
      }

      id = R.id.tvOrderRoutePhotoTypeEmpty;
      AppCompatTextView tvOrderRoutePhotoTypeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRoutePhotoTypeEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root appears twice, once as rootView and
      // once as llOrderRoutePhotoType.
      return new LayoutOrderRoutePhotoTypeBinding((LinearLayoutCompat) rootView,
          llOrderRoutePhotoType, rvOrderRoutePhotoType, tvOrderRoutePhotoTypeEmpty);
    }
    // getResourceName yields the full name, e.g.
    // "com.dorlavan.smarttracker:id/tvOrderRoutePhotoTypeEmpty", so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
