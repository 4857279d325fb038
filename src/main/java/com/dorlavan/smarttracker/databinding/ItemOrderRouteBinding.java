/*
 * Wraps the view tree of the item_order_route layout: a CardView root plus 27 child views, among
 * them two ConstraintLayouts, two Guidelines, an image view, 21 text views and one plain View.
 * Both inflate methods inflate R.layout.item_order_route and pass the layout root to bind. bind
 * resolves every child by id, one after another, and either builds the binding or throws naming
 * the first id it could not find. Instances come only from bind, through the private constructor,
 * so an existing binding holds no null field and its fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class ItemOrderRouteBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it as a CardView rather than the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The first of the public child fields. Each is final and assigned once in the constructor, so
   * callers read the views directly instead of searching the tree again.
   */
  @NonNull
  public final ConstraintLayout ctrlOrderRoute;

  @NonNull
  public final ConstraintLayout ctrlOrderRouteExpander;

  @NonNull
  public final Guideline glOrderRoute;

  @NonNull
  public final Guideline glOrderRouteExpander;

  @NonNull
  public final AppCompatImageView ivOrderRoute;

  @NonNull
  public final AppCompatTextView tvOrderRouteAddress;

  @NonNull
  public final AppCompatTextView tvOrderRouteCity;

  @NonNull
  public final AppCompatTextView tvOrderRouteComments;

  @NonNull
  public final AppCompatTextView tvOrderRouteCommentsValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteDate;

  @NonNull
  public final AppCompatTextView tvOrderRouteDateValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteKind;

  @NonNull
  public final AppCompatTextView tvOrderRouteKindValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteManager;

  @NonNull
  public final AppCompatTextView tvOrderRouteManagerValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteMethod;

  @NonNull
  public final AppCompatTextView tvOrderRouteMethodValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteOrganization;

  @NonNull
  public final AppCompatTextView tvOrderRouteOrganizationValue;

  @NonNull
  public final AppCompatTextView tvOrderRoutePhone;

  @NonNull
  public final AppCompatTextView tvOrderRoutePhoneValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteTime;

  @NonNull
  public final AppCompatTextView tvOrderRouteTimeValue;

  @NonNull
  public final AppCompatTextView tvOrderRouteTitle;

  @NonNull
  public final AppCompatTextView tvOrderRouteVolume;

  @NonNull
  public final AppCompatTextView tvOrderRouteVolumeValue;

  /**
   * Typed as a plain View, so its lookup accepts whatever widget carries R.id.viewOrderRoute. The
   * typed fields instead fail with a ClassCastException in bind when the view found under their id
   * has another class.
   */
  @NonNull
  public final View viewOrderRoute;

  /**
   * Takes 21 AppCompatTextView parameters among the others. The call in bind must list its
   * arguments in exactly this order, because swapping two of the same type compiles and silently
   * wires the wrong views to the fields.
   */
  private ItemOrderRouteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout ctrlOrderRoute,
      @NonNull ConstraintLayout ctrlOrderRouteExpander, @NonNull Guideline glOrderRoute,
      @NonNull Guideline glOrderRouteExpander, @NonNull AppCompatImageView ivOrderRoute,
      @NonNull AppCompatTextView tvOrderRouteAddress, @NonNull AppCompatTextView tvOrderRouteCity,
      @NonNull AppCompatTextView tvOrderRouteComments,
      @NonNull AppCompatTextView tvOrderRouteCommentsValue,
      @NonNull AppCompatTextView tvOrderRouteDate,
      @NonNull AppCompatTextView tvOrderRouteDateValue,
      @NonNull AppCompatTextView tvOrderRouteKind,
      @NonNull AppCompatTextView tvOrderRouteKindValue,
      @NonNull AppCompatTextView tvOrderRouteManager,
      @NonNull AppCompatTextView tvOrderRouteManagerValue,
      @NonNull AppCompatTextView tvOrderRouteMethod,
      @NonNull AppCompatTextView tvOrderRouteMethodValue,
      @NonNull AppCompatTextView tvOrderRouteOrganization,
      @NonNull AppCompatTextView tvOrderRouteOrganizationValue,
      @NonNull AppCompatTextView tvOrderRoutePhone,
      @NonNull AppCompatTextView tvOrderRoutePhoneValue,
      @NonNull AppCompatTextView tvOrderRouteTime,
      @NonNull AppCompatTextView tvOrderRouteTimeValue,
      @NonNull AppCompatTextView tvOrderRouteTitle,
      @NonNull AppCompatTextView tvOrderRouteVolume,
      @NonNull AppCompatTextView tvOrderRouteVolumeValue, @NonNull View viewOrderRoute) {
    this.rootView = rootView;
    this.ctrlOrderRoute = ctrlOrderRoute;
    this.ctrlOrderRouteExpander = ctrlOrderRouteExpander;
    this.glOrderRoute = glOrderRoute;
    this.glOrderRouteExpander = glOrderRouteExpander;
    this.ivOrderRoute = ivOrderRoute;
    this.tvOrderRouteAddress = tvOrderRouteAddress;
    this.tvOrderRouteCity = tvOrderRouteCity;
    this.tvOrderRouteComments = tvOrderRouteComments;
    this.tvOrderRouteCommentsValue = tvOrderRouteCommentsValue;
    this.tvOrderRouteDate = tvOrderRouteDate;
    this.tvOrderRouteDateValue = tvOrderRouteDateValue;
    this.tvOrderRouteKind = tvOrderRouteKind;
    this.tvOrderRouteKindValue = tvOrderRouteKindValue;
    this.tvOrderRouteManager = tvOrderRouteManager;
    this.tvOrderRouteManagerValue = tvOrderRouteManagerValue;
    this.tvOrderRouteMethod = tvOrderRouteMethod;
    this.tvOrderRouteMethodValue = tvOrderRouteMethodValue;
    this.tvOrderRouteOrganization = tvOrderRouteOrganization;
    this.tvOrderRouteOrganizationValue = tvOrderRouteOrganizationValue;
    this.tvOrderRoutePhone = tvOrderRoutePhone;
    this.tvOrderRoutePhoneValue = tvOrderRoutePhoneValue;
    this.tvOrderRouteTime = tvOrderRouteTime;
    this.tvOrderRouteTimeValue = tvOrderRouteTimeValue;
    this.tvOrderRouteTitle = tvOrderRouteTitle;
    this.tvOrderRouteVolume = tvOrderRouteVolume;
    this.tvOrderRouteVolumeValue = tvOrderRouteVolumeValue;
    this.viewOrderRoute = viewOrderRoute;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated CardView is not attached and receives no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards. Attaching inside inflate would
    // return parent instead of the CardView root that bind casts.
    View root = inflater.inflate(R.layout.item_order_route, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    // Inflated roots and roots supplied from outside go through the same checks. A layout change
    // that drops an id therefore fails at the first bind, not at the first use of the field.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, through its children, so rootView
   * itself never matches a lookup. A root that is not a ViewGroup yields no children, and every
   * lookup returns null.
   */
  @NonNull
  public static ItemOrderRouteBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id kept in "id".
    int id;
    missingId: {
      // This is the first lookup. A root with no children, or one that is not a ViewGroup, stops
      // the method here, and R.id.ctrlOrderRoute is the id reported.
      id = R.id.ctrlOrderRoute;
      ConstraintLayout ctrlOrderRoute = ViewBindings.findChildViewById(rootView, id);
      if (ctrlOrderRoute == null) {
        break missingId;
      }

      id = R.id.ctrlOrderRouteExpander;
      // Matches at any depth below the root, not only among direct children, so a view nested
      // inside ctrlOrderRoute would still resolve.
      ConstraintLayout ctrlOrderRouteExpander = ViewBindings.findChildViewById(rootView, id);
      if (ctrlOrderRouteExpander == null) {
        break missingId;
      }

      id = R.id.glOrderRoute;
      // A Guideline is a view like any other here, so its id must be present in the inflated tree
      // or bind throws.
      Guideline glOrderRoute = ViewBindings.findChildViewById(rootView, id);
      if (glOrderRoute == null) {
        break missingId;
      }

      id = R.id.glOrderRouteExpander;
      Guideline glOrderRouteExpander = ViewBindings.findChildViewById(rootView, id);
      if (glOrderRouteExpander == null) {
        break missingId;
      }

      id = R.id.ivOrderRoute;
      AppCompatImageView ivOrderRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderRoute == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteAddress;
      AppCompatTextView tvOrderRouteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteCity;
      AppCompatTextView tvOrderRouteCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteCity == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteComments;
      AppCompatTextView tvOrderRouteComments = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteComments == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteCommentsValue;
      // Each name and nameValue pair is looked up as two separate ids. A layout that keeps one of
      // a pair but drops the other still fails, naming the dropped one.
      AppCompatTextView tvOrderRouteCommentsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteCommentsValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteDate;
      AppCompatTextView tvOrderRouteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteDate == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteDateValue;
      AppCompatTextView tvOrderRouteDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteDateValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteKind;
      AppCompatTextView tvOrderRouteKind = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteKind == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteKindValue;
      AppCompatTextView tvOrderRouteKindValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteKindValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteManager;
      AppCompatTextView tvOrderRouteManager = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteManager == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteManagerValue;
      AppCompatTextView tvOrderRouteManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteManagerValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteMethod;
      AppCompatTextView tvOrderRouteMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteMethod == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteMethodValue;
      AppCompatTextView tvOrderRouteMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteMethodValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteOrganization;
      AppCompatTextView tvOrderRouteOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteOrganization == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteOrganizationValue;
      AppCompatTextView tvOrderRouteOrganizationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteOrganizationValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRoutePhone;
      AppCompatTextView tvOrderRoutePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRoutePhone == null) {
        break missingId;
      }

      id = R.id.tvOrderRoutePhoneValue;
      AppCompatTextView tvOrderRoutePhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRoutePhoneValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteTime;
      AppCompatTextView tvOrderRouteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteTime == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteTimeValue;
      AppCompatTextView tvOrderRouteTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteTimeValue == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteTitle;
      AppCompatTextView tvOrderRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderRouteVolume;
      AppCompatTextView tvOrderRouteVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteVolume == null) {
        break missingId;
      }

      // Reaching this lookup means 25 have already succeeded. Each id costs its own tree search,
      // and all of them are repeated on every bind call.
      id = R.id.tvOrderRouteVolumeValue;
      AppCompatTextView tvOrderRouteVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRouteVolumeValue == null) {
        break missingId;
      }

      id = R.id.viewOrderRoute;
      View viewOrderRoute = ViewBindings.findChildViewById(rootView, id);
      // This is the last check. Only once it passes do all 27 locals exist, which is why
      // construction sits inside the labeled block right after it.
      if (viewOrderRoute == null) {
        break missingId;
      }

      // The cast to CardView runs last, so a root of another type fails with a ClassCastException
      // only after every child lookup has succeeded.
      return new ItemOrderRouteBinding((CardView) rootView, ctrlOrderRoute, ctrlOrderRouteExpander,
          glOrderRoute, glOrderRouteExpander, ivOrderRoute, tvOrderRouteAddress, tvOrderRouteCity,
          tvOrderRouteComments, tvOrderRouteCommentsValue, tvOrderRouteDate, tvOrderRouteDateValue,
          tvOrderRouteKind, tvOrderRouteKindValue, tvOrderRouteManager, tvOrderRouteManagerValue,
          tvOrderRouteMethod, tvOrderRouteMethodValue, tvOrderRouteOrganization,
          tvOrderRouteOrganizationValue, tvOrderRoutePhone, tvOrderRoutePhoneValue, tvOrderRouteTime,
          tvOrderRouteTimeValue, tvOrderRouteTitle, tvOrderRouteVolume, tvOrderRouteVolumeValue,
          viewOrderRoute);
    }
    // Reached only by a break, because the block ends in a return. id then holds the first failing
    // lookup; for example, the name ends in ":id/tvOrderRouteCity" when the address view was found
    // but the city view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
