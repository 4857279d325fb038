/*
 * Binds the fragment_info layout: a ConstraintLayout root holding a button, three image views, a
 * TabLayout and two text views, each kept as a final field. inflate builds the tree from
 * R.layout.fragment_info and forwards it to bind. bind checks the seven children in field order,
 * stops at the first absent one, and constructs the binding only if all are found. Callers that
 * already hold an inflated tree can call bind themselves and skip inflation.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to it. A tree whose root is
   * another class throws ClassCastException, but only after all seven lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInfo;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfoLogo;

  @NonNull
  public final AppCompatImageView ivInfoUlLogo;

  @NonNull
  public final TabLayout tlInfo;

  @NonNull
  public final AppCompatTextView tvInfoFooter;

  @NonNull
  public final AppCompatTextView tvInfoHeader;

  /**
   * Private so an instance can only come from bind, which guarantees every argument is non-null.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnInfo,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivInfoLogo,
      @NonNull AppCompatImageView ivInfoUlLogo, @NonNull TabLayout tlInfo,
      @NonNull AppCompatTextView tvInfoFooter, @NonNull AppCompatTextView tvInfoHeader) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.ivInfo = ivInfo;
    this.ivInfoLogo = ivInfoLogo;
    this.ivInfoUlLogo = ivInfoUlLogo;
    this.tlInfo = tlInfo;
    this.tvInfoFooter = tvInfoFooter;
    this.tvInfoHeader = tvInfoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach below uses addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnInfo;
      AppCompatButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivInfoLogo;
      AppCompatImageView ivInfoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLogo == null) {
        break missingId;
      }

      id = R.id.ivInfoUlLogo;
      AppCompatImageView ivInfoUlLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoUlLogo == null) {
        break missingId;
      }

      id = R.id.tlInfo;
      // findChildViewById is generic and takes its type from the variable. A view of another class
      // under this id therefore fails with ClassCastException at this assignment rather than
      // producing null.
      TabLayout tlInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoFooter;
      AppCompatTextView tvInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFooter == null) {
        break missingId;
      }

      id = R.id.tvInfoHeader;
      AppCompatTextView tvInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHeader == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root cast is the last point where bind can
      // fail.
      return new FragmentInfoBinding((ConstraintLayout) rootView, btnInfo, ivInfo, ivInfoLogo,
          ivInfoUlLogo, tlInfo, tvInfoFooter, tvInfoHeader);
    }
    // Turns the numeric id of the failed lookup into its resource name, e.g.
    // com.dorlavan.smarttracker:id/tlInfo, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
