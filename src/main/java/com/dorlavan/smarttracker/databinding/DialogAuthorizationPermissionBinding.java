/*
 * Wraps the dialog_authorization_permission layout, a LinearLayoutCompat root with two
 * AppCompatButtons, behind typed fields. Inflating through either inflate overload ends in bind,
 * which finds both buttons by ID, the cancel button first. If either is absent, bind throws and
 * names it; otherwise it builds the instance, so neither field is ever left empty.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class DialogAuthorizationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAuthorizationPermissionCancel;

  @NonNull
  public final AppCompatButton btnAuthorizationPermissionOk;

  /**
   * Private and called only from bind once both buttons are found.
   */
  private DialogAuthorizationPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAuthorizationPermissionCancel,
      @NonNull AppCompatButton btnAuthorizationPermissionOk) {
    this.rootView = rootView;
    this.btnAuthorizationPermissionCancel = btnAuthorizationPermissionCancel;
    this.btnAuthorizationPermissionOk = btnAuthorizationPermissionOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes are ignored and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens on the next line, and
    // asking for it with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_authorization_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Cancel is searched before Ok, so when both are missing the error names the cancel button.
    missingId: {
      id = R.id.btnAuthorizationPermissionCancel;
      AppCompatButton btnAuthorizationPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizationPermissionCancel == null) {
        break missingId;
      }

      id = R.id.btnAuthorizationPermissionOk;
      AppCompatButton btnAuthorizationPermissionOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorizationPermissionOk == null) {
        break missingId;
      }

      // Casting the root comes last, so a non-LinearLayoutCompat root holding both IDs raises
      // ClassCastException.
      return new DialogAuthorizationPermissionBinding((LinearLayoutCompat) rootView,
          btnAuthorizationPermissionCancel, btnAuthorizationPermissionOk);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
