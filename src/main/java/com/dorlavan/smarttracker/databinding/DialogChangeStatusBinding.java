/*
 * Gives typed access to the dialog_change_status layout: a LinearLayoutCompat root with two
 * AppCompatButtons, two inner LinearLayoutCompats and one AppCompatTextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the five children by ID in
 * a fixed order, throws a NullPointerException naming the first one it cannot find, and otherwise
 * creates the instance through the private constructor. A caller holding an instance can rely on
 * all five fields referring to views under the root.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class DialogChangeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnChangeStatusClose;

  @NonNull
  public final AppCompatButton btnChangeStatusOk;

  @NonNull
  public final LinearLayoutCompat llChangeStatus;

  @NonNull
  public final LinearLayoutCompat llChangeStatusProgress;

  @NonNull
  public final AppCompatTextView tvChangeStatus;

  /**
   * Private, and invoked only from bind once all five views have been found.
   */
  private DialogChangeStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnChangeStatusClose, @NonNull AppCompatButton btnChangeStatusOk,
      @NonNull LinearLayoutCompat llChangeStatus,
      @NonNull LinearLayoutCompat llChangeStatusProgress,
      @NonNull AppCompatTextView tvChangeStatus) {
    this.rootView = rootView;
    this.btnChangeStatusClose = btnChangeStatusClose;
    this.btnChangeStatusOk = btnChangeStatusOk;
    this.llChangeStatus = llChangeStatus;
    this.llChangeStatusProgress = llChangeStatusProgress;
    this.tvChangeStatus = tvChangeStatus;
  }

  /**
   * Returns the root LinearLayoutCompat passed to bind, the view a dialog or parent should show.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters without the inflater attaching it. Attaching
    // is done explicitly afterwards, and with a null parent a true attachToParent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check below breaks out of this one label, so the first missing view decides the error
    // and later lookups are skipped.
    missingId: {
      id = R.id.btnChangeStatusClose;
      AppCompatButton btnChangeStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatusClose == null) {
        break missingId;
      }

      id = R.id.btnChangeStatusOk;
      AppCompatButton btnChangeStatusOk = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatusOk == null) {
        break missingId;
      }

      // The two LinearLayoutCompat children are found by ID like the other views, so both must
      // exist in the layout even if one is usually hidden.
      id = R.id.llChangeStatus;
      LinearLayoutCompat llChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llChangeStatus == null) {
        break missingId;
      }

      id = R.id.llChangeStatusProgress;
      LinearLayoutCompat llChangeStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (llChangeStatusProgress == null) {
        break missingId;
      }

      id = R.id.tvChangeStatus;
      AppCompatTextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type with all five IDs present fails with
      // ClassCastException instead.
      return new DialogChangeStatusBinding((LinearLayoutCompat) rootView, btnChangeStatusClose,
          btnChangeStatusOk, llChangeStatus, llChangeStatusProgress, tvChangeStatus);
    }
    // Example: with both buttons found but llChangeStatus missing, id is R.id.llChangeStatus here,
    // and the exception reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
