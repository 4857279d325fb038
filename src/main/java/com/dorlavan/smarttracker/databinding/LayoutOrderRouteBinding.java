/*
 * Wraps a view inflated from R.layout.layout_order_route, a LinearLayoutCompat root holding a
 * RecyclerView and an empty-state text view, in typed fields. inflate inflates the layout and
 * passes its root to bind; bind checks the two children by id and builds the binding only when
 * both exist, otherwise it throws a NullPointerException naming the absent one. The root is
 * exposed both by getRoot and as llOrderRoute.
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

public final class LayoutOrderRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llOrderRoute;

  @NonNull
  public final RecyclerView rvOrderRoute;

  @NonNull
  public final AppCompatTextView tvOrderRouteEmpty;

  /**
   * Private, so every instance comes from bind with all three views non-null.
   */
  private LayoutOrderRouteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llOrderRoute, @NonNull RecyclerView rvOrderRoute,
      @NonNull AppCompatTextView tvOrderRouteEmpty) {
    this.rootView = rootView;
    this.llOrderRoute = llOrderRoute;
    this.rvOrderRoute = rvOrderRoute;
    this.tvOrderRouteEmpty = tvOrderRouteEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root that bind expects;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRouteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // The root is cast before any id is checked, so a root of another class fails here with
      // ClassCastException whatever its children are.
      LinearLayoutCompat llOrderRoute = (LinearLayoutCompat) rootView;

      id = R.id.rvOrderRoute;
      RecyclerView rvOrderRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderRoute == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteEmpty;
      AppCompatTextView tvOrderRouteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteEmpty == null) {
        break missingId;
      }

      // llOrderRoute and the first argument are the same object, the cast rootView.
      return new LayoutOrderRouteBinding((LinearLayoutCompat) rootView, llOrderRoute, rvOrderRoute,
          tvOrderRouteEmpty);
    }
    // Names the first of rvOrderRoute and tvOrderRouteEmpty that was not found, e.g.
    // "com.dorlavan.smarttracker:id/rvOrderRoute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
