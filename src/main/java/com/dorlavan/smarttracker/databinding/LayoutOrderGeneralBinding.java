/*
 * Wraps a view inflated from R.layout.layout_order_general, a FrameLayout root holding a card with
 * labelled text views, four buttons, a button row and two guidelines, and exposes each of these as
 * a typed final field. A caller either calls inflate, which inflates the layout and hands its root
 * to bind, or calls bind on a view it already has. bind looks up each child by id and reaches the
 * private constructor only once all of them are found, so a returned binding never holds a null
 * view. A layout lacking any listed id makes bind throw a NullPointerException naming that id.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class LayoutOrderGeneralBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the same rootView object for this field and for
   * flOrderGeneral, so both point at one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnOrderComplete;

  @NonNull
  public final AppCompatButton btnOrderInProgress;

  @NonNull
  public final AppCompatButton btnOrderLoad;

  @NonNull
  public final AppCompatButton btnOrderReject;

  @NonNull
  public final CardView cvOrder;

  @NonNull
  public final FrameLayout flOrderGeneral;

  @NonNull
  public final Guideline glOrder1;

  @NonNull
  public final Guideline glOrder2;

  @NonNull
  public final LinearLayoutCompat llOrderSelectButtons;

  @NonNull
  public final AppCompatTextView tvOrderKind;

  @NonNull
  public final AppCompatTextView tvOrderKindValue;

  @NonNull
  public final AppCompatTextView tvOrderLoading;

  @NonNull
  public final AppCompatTextView tvOrderLoadingValue;

  @NonNull
  public final AppCompatTextView tvOrderManager;

  @NonNull
  public final AppCompatTextView tvOrderManagerValue;

  @NonNull
  public final AppCompatTextView tvOrderOrganization;

  @NonNull
  public final AppCompatTextView tvOrderOrganizationValue;

  @NonNull
  public final AppCompatTextView tvOrderPhone;

  @NonNull
  public final AppCompatTextView tvOrderPhoneValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteTitle;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderStatusValue;

  @NonNull
  public final AppCompatTextView tvOrderUploading;

  @NonNull
  public final AppCompatTextView tvOrderUploadingValue;

  @NonNull
  public final AppCompatTextView tvOrderVolume;

  @NonNull
  public final AppCompatTextView tvOrderVolumeValue;

  @NonNull
  public final AppCompatTextView tvOrderWeight;

  @NonNull
  public final AppCompatTextView tvOrderWeightValue;

  /**
   * Private, so bind is the only way to build an instance; the parameters are positional and most
   * share the type AppCompatTextView, so the argument order in bind's new call must match this
   * list exactly or two text views would be swapped with no compile error.
   */
  private LayoutOrderGeneralBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnOrderComplete, @NonNull AppCompatButton btnOrderInProgress,
      @NonNull AppCompatButton btnOrderLoad, @NonNull AppCompatButton btnOrderReject,
      @NonNull CardView cvOrder, @NonNull FrameLayout flOrderGeneral, @NonNull Guideline glOrder1,
      @NonNull Guideline glOrder2, @NonNull LinearLayoutCompat llOrderSelectButtons,
      @NonNull AppCompatTextView tvOrderKind, @NonNull AppCompatTextView tvOrderKindValue,
      @NonNull AppCompatTextView tvOrderLoading, @NonNull AppCompatTextView tvOrderLoadingValue,
      @NonNull AppCompatTextView tvOrderManager, @NonNull AppCompatTextView tvOrderManagerValue,
      @NonNull AppCompatTextView tvOrderOrganization,
      @NonNull AppCompatTextView tvOrderOrganizationValue, @NonNull AppCompatTextView tvOrderPhone,
      @NonNull AppCompatTextView tvOrderPhoneValue, @NonNull AppCompatTextView tvOrderRouteTitle,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderStatusValue,
      @NonNull AppCompatTextView tvOrderUploading,
      @NonNull AppCompatTextView tvOrderUploadingValue, @NonNull AppCompatTextView tvOrderVolume,
      @NonNull AppCompatTextView tvOrderVolumeValue, @NonNull AppCompatTextView tvOrderWeight,
      @NonNull AppCompatTextView tvOrderWeightValue) {
    this.rootView = rootView;
    this.btnOrderComplete = btnOrderComplete;
    this.btnOrderInProgress = btnOrderInProgress;
    this.btnOrderLoad = btnOrderLoad;
    this.btnOrderReject = btnOrderReject;
    this.cvOrder = cvOrder;
    this.flOrderGeneral = flOrderGeneral;
    this.glOrder1 = glOrder1;
    this.glOrder2 = glOrder2;
    this.llOrderSelectButtons = llOrderSelectButtons;
    this.tvOrderKind = tvOrderKind;
    this.tvOrderKindValue = tvOrderKindValue;
    this.tvOrderLoading = tvOrderLoading;
    this.tvOrderLoadingValue = tvOrderLoadingValue;
    this.tvOrderManager = tvOrderManager;
    this.tvOrderManagerValue = tvOrderManagerValue;
    this.tvOrderOrganization = tvOrderOrganization;
    this.tvOrderOrganizationValue = tvOrderOrganizationValue;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderPhoneValue = tvOrderPhoneValue;
    this.tvOrderRouteTitle = tvOrderRouteTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusValue = tvOrderStatusValue;
    this.tvOrderUploading = tvOrderUploading;
    this.tvOrderUploadingValue = tvOrderUploadingValue;
    this.tvOrderVolume = tvOrderVolume;
    this.tvOrderVolumeValue = tvOrderVolumeValue;
    this.tvOrderWeight = tvOrderWeight;
    this.tvOrderWeightValue = tvOrderWeightValue;
  }

  /**
   * Gives back the outermost view, the very object bind received, for a caller to place in a
   * window or parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; with a null parent the inflater has no
   * ViewGroup to build LayoutParams from, so layout_ attributes on the root element are not
   * applied.
   */
  @NonNull
  public static LayoutOrderGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies LayoutParams of its own type during inflation; attaching
   * is done separately afterwards.
   */
  @NonNull
  public static LayoutOrderGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind has to receive to find the children.
    View root = inflater.inflate(R.layout.layout_order_general, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself, so it can bind any view whose subtree carries every id below, such as
   * the one returned from inflate.
   */
  @NonNull
  public static LayoutOrderGeneralBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // id is set before every lookup and the block is left by break, so after the block id holds
    // exactly the id that failed; e.g. if btnOrderLoad is absent, the two earlier button lookups
    // succeed, id becomes R.id.btnOrderLoad, and the message names it.
    missingId: {
      id = R.id.btnOrderComplete;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id; a view with the id but of another class fails instead with ClassCastException at this
      // assignment, since the generic result is cast here.
      AppCompatButton btnOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderComplete == null) {
        break missingId;
      }

      id = R.id.btnOrderInProgress;
      AppCompatButton btnOrderInProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderInProgress == null) {
        break missingId;
      }

      id = R.id.btnOrderLoad;
      AppCompatButton btnOrderLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderLoad == null) {
        break missingId;
      }

      id = R.id.btnOrderReject;
      AppCompatButton btnOrderReject = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderReject == null) {
        break missingId;
      }

      id = R.id.cvOrder;
      CardView cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
        break missingId;
      }

      // No lookup: flOrderGeneral is the root itself, so this cast is where a root of another
      // class fails, with ClassCastException rather than the missing-view message, and only after
      // the five earlier lookups succeed.
      FrameLayout flOrderGeneral = (FrameLayout) rootView;

      // Guidelines are checked like any other view, so a layout that drops either of them also
      // fails binding.
      id = R.id.glOrder1;
      Guideline glOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (glOrder1 == null) {
        break missingId;
      }

      id = R.id.glOrder2;
      Guideline glOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (glOrder2 == null) {
        break missingId;
      }

      id = R.id.llOrderSelectButtons;
      LinearLayoutCompat llOrderSelectButtons = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSelectButtons == null) {
        break missingId;
      }

      // Labels and their Value views are looked up as separate required views, so removing either
      // one from the layout breaks bind.
      id = R.id.tvOrderKind;
      AppCompatTextView tvOrderKind = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderKind == null) {
        break missingId;
      }

      id = R.id.tvOrderKindValue;
      AppCompatTextView tvOrderKindValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderKindValue == null) {
        break missingId;
      }

      id = R.id.tvOrderLoading;
      AppCompatTextView tvOrderLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLoading == null) {
        break missingId;
      }

      id = R.id.tvOrderLoadingValue;
      AppCompatTextView tvOrderLoadingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLoadingValue == null) {
        break missingId;
      }

      id = R.id.tvOrderManager;
      AppCompatTextView tvOrderManager = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderManager == null) {
        break missingId;
      }

      id = R.id.tvOrderManagerValue;
      AppCompatTextView tvOrderManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderManagerValue == null) {
        break missingId;
      }

      id = R.id.tvOrderOrganization;
      AppCompatTextView tvOrderOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOrganization == null) {
        break missingId;
      }

      id = R.id.tvOrderOrganizationValue;
      AppCompatTextView tvOrderOrganizationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOrganizationValue == null) {
        break missingId;
      }

      id = R.id.tvOrderPhone;
      AppCompatTextView tvOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhone == null) {
        break missingId;
      }

      id = R.id.tvOrderPhoneValue;
      AppCompatTextView tvOrderPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteTitle;
      AppCompatTextView tvOrderRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusValue;
      AppCompatTextView tvOrderStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusValue == null) {
        break missingId;
      }

      id = R.id.tvOrderUploading;
      AppCompatTextView tvOrderUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUploading == null) {
        break missingId;
      }

      id = R.id.tvOrderUploadingValue;
      AppCompatTextView tvOrderUploadingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUploadingValue == null) {
        break missingId;
      }

      id = R.id.tvOrderVolume;
      AppCompatTextView tvOrderVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolume == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeValue;
      AppCompatTextView tvOrderVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeValue == null) {
        break missingId;
      }

      id = R.id.tvOrderWeight;
      AppCompatTextView tvOrderWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWeight == null) {
        break missingId;
      }

      id = R.id.tvOrderWeightValue;
      AppCompatTextView tvOrderWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWeightValue == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast a second time for
      // the rootView parameter while flOrderGeneral carries the first cast of that same object.
      return new LayoutOrderGeneralBinding((FrameLayout) rootView, btnOrderComplete,
          btnOrderInProgress, btnOrderLoad, btnOrderReject, cvOrder, flOrderGeneral, glOrder1,
          glOrder2, llOrderSelectButtons, tvOrderKind, tvOrderKindValue, tvOrderLoading,
          tvOrderLoadingValue, tvOrderManager, tvOrderManagerValue, tvOrderOrganization,
          tvOrderOrganizationValue, tvOrderPhone, tvOrderPhoneValue, tvOrderRouteTitle,
          tvOrderStatus, tvOrderStatusValue, tvOrderUploading, tvOrderUploadingValue, tvOrderVolume,
          tvOrderVolumeValue, tvOrderWeight, tvOrderWeightValue);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "com.dorlavan.smarttracker:id/tvOrderPhone", so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
