/*
 * Gives typed access to the fragment_orders layout: a LinearLayoutCompat root containing two
 * RecyclerViews, a SwipeRefreshLayout, a TabLayout, a toolbar, two text views and a ViewPager.
 * inflate turns R.layout.fragment_orders into a view tree and passes it to bind. bind resolves the
 * eight children by id one at a time and throws at the first absent id. All references are final
 * and set once by the private constructor, so a binding never changes which views it points at.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlavan.smarttracker.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * rvOrdersInProgress and rvOrdersNew share a type, so only their ids tell them apart; swapping
   * the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final RecyclerView rvOrdersInProgress;

  @NonNull
  public final RecyclerView rvOrdersNew;

  @NonNull
  public final SwipeRefreshLayout srlOrders;

  @NonNull
  public final TabLayout tlOrders;

  @NonNull
  public final Toolbar tlbOrders;

  @NonNull
  public final AppCompatTextView tvOrdersInProgress;

  @NonNull
  public final AppCompatTextView tvOrdersNew;

  @NonNull
  public final ViewPager vpOrders;

  /**
   * Argument order must match the order used in bind's return statement. The two RecyclerView and
   * two text view parameters share types, so a swapped pair would still compile.
   */
  private FragmentOrdersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvOrdersInProgress, @NonNull RecyclerView rvOrdersNew,
      @NonNull SwipeRefreshLayout srlOrders, @NonNull TabLayout tlOrders,
      @NonNull Toolbar tlbOrders, @NonNull AppCompatTextView tvOrdersInProgress,
      @NonNull AppCompatTextView tvOrdersNew, @NonNull ViewPager vpOrders) {
    this.rootView = rootView;
    this.rvOrdersInProgress = rvOrdersInProgress;
    this.rvOrdersNew = rvOrdersNew;
    this.srlOrders = srlOrders;
    this.tlOrders = tlOrders;
    this.tlbOrders = tlbOrders;
    this.tvOrdersInProgress = tvOrdersInProgress;
    this.tvOrdersNew = tvOrdersNew;
    this.vpOrders = vpOrders;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added by hand below,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If rvOrdersInProgress and rvOrdersNew are found but srlOrders is not, the break leaves id at
    // R.id.srlOrders and the remaining five lookups are skipped.
    missingId: {
      id = R.id.rvOrdersInProgress;
      RecyclerView rvOrdersInProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdersInProgress == null) {
        break missingId;
      }

      id = R.id.rvOrdersNew;
      RecyclerView rvOrdersNew = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdersNew == null) {
        break missingId;
      }

      id = R.id.srlOrders;
      SwipeRefreshLayout srlOrders = ViewBindings.findChildViewById(rootView, id);
      if (srlOrders == null) {
        break missingId;
      }

      id = R.id.tlOrders;
      TabLayout tlOrders = ViewBindings.findChildViewById(rootView, id);
      if (tlOrders == null) {
        break missingId;
      }

      id = R.id.tlbOrders;
      Toolbar tlbOrders = ViewBindings.findChildViewById(rootView, id);
      if (tlbOrders == null) {
        break missingId;
      }

      id = R.id.tvOrdersInProgress;
      AppCompatTextView tvOrdersInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersInProgress == null) {
        break missingId;
      }

      id = R.id.tvOrdersNew;
      AppCompatTextView tvOrdersNew = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersNew == null) {
        break missingId;
      }

      id = R.id.vpOrders;
      // The view is assigned as ViewPager, so a differently typed view under vpOrders fails with
      // ClassCastException here instead of reaching the null check.
      ViewPager vpOrders = ViewBindings.findChildViewById(rootView, id);
      if (vpOrders == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs last, after all eight lookups have returned views.
      return new FragmentOrdersBinding((LinearLayoutCompat) rootView, rvOrdersInProgress,
          rvOrdersNew, srlOrders, tlOrders, tlbOrders, tvOrdersInProgress, tvOrdersNew, vpOrders);
    }
    // id holds the failed lookup; getResourceName gives e.g.
    // com.dorlavan.smarttracker:id/vpOrders for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
