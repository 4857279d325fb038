/*
 * Wraps the view tree of the item_order layout in an object whose final fields hold its root
 * CardView and ten child views, so callers reach them without repeated lookups. Either inflate
 * method builds the tree from R.layout.item_order and hands the layout root to bind. bind finds
 * each child by id in a fixed order and stops at the first one absent. Only bind calls the private
 * constructor, so every instance has all fields set and non-null.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to CardView, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline glOrder;

  @NonNull
  public final AppCompatImageView ivOrder;

  @NonNull
  public final AppCompatTextView tvOrderLoading;

  @NonNull
  public final AppCompatTextView tvOrderLoadingDate;

  @NonNull
  public final AppCompatTextView tvOrderRoute;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderStatusText;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  @NonNull
  public final AppCompatTextView tvOrderUnloadingDate;

  @NonNull
  public final AppCompatTextView tvOrderUploading;

  /**
   * Callers pass the views by position, and eight parameters share the AppCompatTextView type.
   * Swapping two of them in a call would still compile and would wire the wrong views to the
   * fields.
   */
  private ItemOrderBinding(@NonNull CardView rootView, @NonNull Guideline glOrder,
      @NonNull AppCompatImageView ivOrder, @NonNull AppCompatTextView tvOrderLoading,
      @NonNull AppCompatTextView tvOrderLoadingDate, @NonNull AppCompatTextView tvOrderRoute,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderStatusText,
      @NonNull AppCompatTextView tvOrderTitle, @NonNull AppCompatTextView tvOrderUnloadingDate,
      @NonNull AppCompatTextView tvOrderUploading) {
    this.rootView = rootView;
    this.glOrder = glOrder;
    this.ivOrder = ivOrder;
    this.tvOrderLoading = tvOrderLoading;
    this.tvOrderLoadingDate = tvOrderLoadingDate;
    this.tvOrderRoute = tvOrderRoute;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusText = tvOrderStatusText;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderUnloadingDate = tvOrderUnloadingDate;
    this.tvOrderUploading = tvOrderUploading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and gets no layout params generated
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id kept in "id".
    int id;
    missingId: {
      // Lookups run in declaration order. If both ivOrder and tvOrderTitle were absent, id would
      // hold R.id.ivOrder, and that is the one reported.
      id = R.id.glOrder;
      Guideline glOrder = ViewBindings.findChildViewById(rootView, id);
      if (glOrder == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      AppCompatImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderLoading;
      AppCompatTextView tvOrderLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLoading == null) {
        break missingId;
      }

      id = R.id.tvOrderLoadingDate;
      AppCompatTextView tvOrderLoadingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLoadingDate == null) {
        break missingId;
      }

      id = R.id.tvOrderRoute;
      AppCompatTextView tvOrderRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRoute == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusText;
      AppCompatTextView tvOrderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusText == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderUnloadingDate;
      AppCompatTextView tvOrderUnloadingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUnloadingDate == null) {
        break missingId;
      }

      id = R.id.tvOrderUploading;
      AppCompatTextView tvOrderUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUploading == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a CardView fails
      // with a ClassCastException, not with the missing-view message.
      return new ItemOrderBinding((CardView) rootView, glOrder, ivOrder, tvOrderLoading,
          tvOrderLoadingDate, tvOrderRoute, tvOrderStatus, tvOrderStatusText, tvOrderTitle,
          tvOrderUnloadingDate, tvOrderUploading);
    }
    // Turns the numeric id into the "package:type/entry" name that getResourceName returns, for
    // example one ending in ":id/ivOrder", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
