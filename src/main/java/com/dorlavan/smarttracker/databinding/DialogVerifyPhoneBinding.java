/*
 * Binds the dialog_verify_phone layout: two buttons, a TextInputEditText, its TextInputLayout and
 * a text view, all under a LinearLayoutCompat root and kept in public final fields. Both inflate
 * overloads lead to bind. bind looks up the five children by id, in order, and builds the binding
 * only if none is missing. On the first missing view, bind throws a NullPointerException that
 * carries that view's resource name.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnVerifyPhoneOk;

  @NonNull
  public final AppCompatButton btnVerifyPhoneRepeat;

  @NonNull
  public final TextInputEditText etVerifyPhone;

  @NonNull
  public final TextInputLayout tilVerifyPhone;

  @NonNull
  public final AppCompatTextView tvVerifyPhoneTimer;

  private DialogVerifyPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnVerifyPhoneOk, @NonNull AppCompatButton btnVerifyPhoneRepeat,
      @NonNull TextInputEditText etVerifyPhone, @NonNull TextInputLayout tilVerifyPhone,
      @NonNull AppCompatTextView tvVerifyPhoneTimer) {
    this.rootView = rootView;
    this.btnVerifyPhoneOk = btnVerifyPhoneOk;
    this.btnVerifyPhoneRepeat = btnVerifyPhoneRepeat;
    this.etVerifyPhone = etVerifyPhone;
    this.tilVerifyPhone = tilVerifyPhone;
    this.tvVerifyPhoneTimer = tvVerifyPhoneTimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent.
    // Attachment is the separate addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups are independent id searches, so etVerifyPhone is resolved before tilVerifyPhone
    // even though they are looked up separately. Because id is overwritten before each search, a
    // break leaves the failing id in place; if tvVerifyPhoneTimer is missing, four lookups pass
    // and its resource name is reported.
    missingId: {
      id = R.id.btnVerifyPhoneOk;
      AppCompatButton btnVerifyPhoneOk = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhoneOk == null) {
        break missingId;
      }

      id = R.id.btnVerifyPhoneRepeat;
      AppCompatButton btnVerifyPhoneRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhoneRepeat == null) {
        break missingId;
      }

      id = R.id.etVerifyPhone;
      TextInputEditText etVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPhone == null) {
        break missingId;
      }

      id = R.id.tilVerifyPhone;
      TextInputLayout tilVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilVerifyPhone == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhoneTimer;
      AppCompatTextView tvVerifyPhoneTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhoneTimer == null) {
        break missingId;
      }

      // Runs only when all five fields are non-null. A root of any type other than
      // LinearLayoutCompat throws ClassCastException at this cast.
      return new DialogVerifyPhoneBinding((LinearLayoutCompat) rootView, btnVerifyPhoneOk,
          btnVerifyPhoneRepeat, etVerifyPhone, tilVerifyPhone, tvVerifyPhoneTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
