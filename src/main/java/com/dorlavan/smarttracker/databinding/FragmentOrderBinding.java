/*
 * Binds the fragment_order layout. Its ConstraintLayout root holds an app bar, a
 * FloatingActionsMenu, a TabLayout, a toolbar, a ViewPager, a text view, a plain View and three
 * included sub-layouts. For each included layout, bind finds its container by id and passes it to
 * that layout's own bind, so the sub-layouts' views are reached through nested binding objects
 * rather than flat fields. Lookups run in field order and stop at the first missing id, and an
 * instance is built only when all ten succeed.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlavan.smarttracker.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionsMenu famOrder;

  /**
   * Holds the binding returned by LayoutOrderGeneralBinding.bind for the included container, not
   * the container view itself; the two fields below work the same way.
   */
  @NonNull
  public final LayoutOrderGeneralBinding orderGeneral;

  @NonNull
  public final LayoutOrderRouteBinding orderRoute;

  @NonNull
  public final LayoutOrderRoutePhotoTypeBinding orderRoutePhotoType;

  @NonNull
  public final TabLayout tlOrder;

  @NonNull
  public final Toolbar tlbOrder;

  @NonNull
  public final AppCompatTextView tvOrderError5;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewOrder;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Receives the three nested bindings already built, so construction itself never touches the
   * view tree.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionsMenu famOrder,
      @NonNull LayoutOrderGeneralBinding orderGeneral, @NonNull LayoutOrderRouteBinding orderRoute,
      @NonNull LayoutOrderRoutePhotoTypeBinding orderRoutePhotoType, @NonNull TabLayout tlOrder,
      @NonNull Toolbar tlbOrder, @NonNull AppCompatTextView tvOrderError5,
      @NonNull View viewOrder, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.famOrder = famOrder;
    this.orderGeneral = orderGeneral;
    this.orderRoute = orderRoute;
    this.orderRoutePhotoType = orderRoutePhotoType;
    this.tlOrder = tlOrder;
    this.tlbOrder = tlbOrder;
    this.tvOrderError5 = tvOrderError5;
    this.viewOrder = viewOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attachToParent true, the addView call
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.famOrder;
      FloatingActionsMenu famOrder = ViewBindings.findChildViewById(rootView, id);
      if (famOrder == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View, because only their own bind knows what they
      // contain.
      id = R.id.orderGeneral;
      View orderGeneral = ViewBindings.findChildViewById(rootView, id);
      if (orderGeneral == null) {
        break missingId;
      }
      // The nested bind runs before the next top-level lookup. A view missing inside the included
      // layout therefore surfaces from LayoutOrderGeneralBinding.bind even when a later id such as
      // vpOrder is also missing.
      LayoutOrderGeneralBinding binding_orderGeneral = LayoutOrderGeneralBinding.bind(orderGeneral);

      id = R.id.orderRoute;
      View orderRoute = ViewBindings.findChildViewById(rootView, id);
      if (orderRoute == null) {
        break missingId;
      }
      LayoutOrderRouteBinding binding_orderRoute = LayoutOrderRouteBinding.bind(orderRoute);

      id = R.id.orderRoutePhotoType;
      View orderRoutePhotoType = ViewBindings.findChildViewById(rootView, id);
      if (orderRoutePhotoType == null) {
        break missingId;
      }
      // Same pattern as the two included layouts above; any failure inside this nested bind comes
      // from that class, not from the message at the end of this method.
      LayoutOrderRoutePhotoTypeBinding binding_orderRoutePhotoType = LayoutOrderRoutePhotoTypeBinding.bind(orderRoutePhotoType);

      id = R.id.tlOrder;
      TabLayout tlOrder = ViewBindings.findChildViewById(rootView, id);
      if (tlOrder == null) {
        break missingId;
      }

      id = R.id.tlbOrder;
      Toolbar tlbOrder = ViewBindings.findChildViewById(rootView, id);
      if (tlbOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderError5;
      AppCompatTextView tvOrderError5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderError5 == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      View viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      id = R.id.vpOrder;
      ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // The root cast happens only after every lookup and all three nested binds have passed.
      return new FragmentOrderBinding((ConstraintLayout) rootView, appBarLayout, famOrder,
          binding_orderGeneral, binding_orderRoute, binding_orderRoutePhotoType, tlOrder, tlbOrder,
          tvOrderError5, viewOrder, vpOrder);
    }
    // Names the id whose lookup returned null, e.g. com.dorlavan.smarttracker:id/vpOrder if the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
