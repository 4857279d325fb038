/*
 * Gives typed access to the map view and toolbar of the route screen layout. inflate loads the
 * layout and bind resolves both views by ID, throwing if either is absent. The class only holds
 * the MapView reference and forwards no lifecycle calls to it.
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
import com.google.android.gms.maps.MapView;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MapView mvRoute;

  @NonNull
  public final Toolbar tlbRoute;

  /**
   * Called only from bind, after both views have been found.
   */
  private FragmentRouteBinding(@NonNull LinearLayoutCompat rootView, @NonNull MapView mvRoute,
      @NonNull Toolbar tlbRoute) {
    this.rootView = rootView;
    this.mvRoute = mvRoute;
    this.tlbRoute = tlbRoute;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the result is the layout root, then adds it to parent by hand.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The map view is looked up before the toolbar, so if both are absent the message names mvRoute.
   * The root must be a LinearLayoutCompat, or the final cast fails.
   */
  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mvRoute;
      MapView mvRoute = ViewBindings.findChildViewById(rootView, id);
      if (mvRoute == null) {
        break missingId;
      }

      id = R.id.tlbRoute;
      Toolbar tlbRoute = ViewBindings.findChildViewById(rootView, id);
      if (tlbRoute == null) {
        break missingId;
      }

      return new FragmentRouteBinding((LinearLayoutCompat) rootView, mvRoute, tlbRoute);
    }
    // Reached only when a lookup breaks out; the message carries the resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
