/*
 * Gives typed access to the views of the dialog_logout layout: two buttons, two LinearLayoutCompat
 * containers and a text view under a LinearLayoutCompat root. inflate builds the view tree and
 * hands it to bind. bind resolves the five children one by one and either returns a binding whose
 * fields are all non-null or throws a NullPointerException that names the first id it could not
 * find.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnLogoutClose;

  @NonNull
  public final AppCompatButton btnLogoutExit;

  @NonNull
  public final LinearLayoutCompat llLogout;

  @NonNull
  public final LinearLayoutCompat llLogoutProgress;

  @NonNull
  public final AppCompatTextView tvLogout;

  private DialogLogoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnLogoutClose, @NonNull AppCompatButton btnLogoutExit,
      @NonNull LinearLayoutCompat llLogout, @NonNull LinearLayoutCompat llLogoutProgress,
      @NonNull AppCompatTextView tvLogout) {
    this.rootView = rootView;
    this.btnLogoutClose = btnLogoutClose;
    this.btnLogoutExit = btnLogoutExit;
    this.llLogout = llLogout;
    this.llLogoutProgress = llLogoutProgress;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. The parent only shapes layout
    // params, and the conditional addView does the attaching, which throws if it is asked for with
    // a null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id of the lookup in progress, so the message names that view; with llLogout
    // missing, the buttons resolve, the third check breaks, and llLogout's resource name is
    // reported.
    missingId: {
      id = R.id.btnLogoutClose;
      AppCompatButton btnLogoutClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutClose == null) {
        break missingId;
      }

      id = R.id.btnLogoutExit;
      AppCompatButton btnLogoutExit = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutExit == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayoutCompat llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llLogoutProgress;
      LinearLayoutCompat llLogoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutProgress == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new DialogLogoutBinding((LinearLayoutCompat) rootView, btnLogoutClose, btnLogoutExit,
          llLogout, llLogoutProgress, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
