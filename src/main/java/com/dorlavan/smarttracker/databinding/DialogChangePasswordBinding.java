/*
 * Binds the dialog_change_password layout to typed fields. That layout has a LinearLayoutCompat
 * root, two AppCompatButtons, two TextInputEditText fields, their two TextInputLayout wrappers, an
 * inner LinearLayoutCompat and two AppCompatTextViews. Both inflate overloads inflate the layout
 * and call bind, which searches for nine children by ID in a fixed order. bind throws at the first
 * ID it cannot find; otherwise it passes all nine to the private constructor. Code holding an
 * instance can therefore use every field without null checks, but it receives no help here reading
 * or validating what the text fields contain.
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

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnChangePasswordClose;

  @NonNull
  public final AppCompatButton btnChangePasswordSave;

  @NonNull
  public final TextInputEditText etChangePasswordNew;

  @NonNull
  public final TextInputEditText etChangePasswordOld;

  @NonNull
  public final LinearLayoutCompat llChangePassword;

  @NonNull
  public final TextInputLayout tilChangePasswordNew;

  @NonNull
  public final TextInputLayout tilChangePasswordOld;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvChangePasswordError;

  /**
   * Private, with bind as its only caller, which has already confirmed all nine views exist.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnChangePasswordClose,
      @NonNull AppCompatButton btnChangePasswordSave,
      @NonNull TextInputEditText etChangePasswordNew,
      @NonNull TextInputEditText etChangePasswordOld,
      @NonNull LinearLayoutCompat llChangePassword, @NonNull TextInputLayout tilChangePasswordNew,
      @NonNull TextInputLayout tilChangePasswordOld, @NonNull AppCompatTextView tvChangePassword,
      @NonNull AppCompatTextView tvChangePasswordError) {
    this.rootView = rootView;
    this.btnChangePasswordClose = btnChangePasswordClose;
    this.btnChangePasswordSave = btnChangePasswordSave;
    this.etChangePasswordNew = etChangePasswordNew;
    this.etChangePasswordOld = etChangePasswordOld;
    this.llChangePassword = llChangePassword;
    this.tilChangePasswordNew = tilChangePasswordNew;
    this.tilChangePasswordOld = tilChangePasswordOld;
    this.tvChangePassword = tvChangePassword;
    this.tvChangePasswordError = tvChangePasswordError;
  }

  /**
   * Returns the root LinearLayoutCompat exactly as passed to bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent-derived layout parameters, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root's layout_ attributes can become layout parameters.
    // Attaching is a separate step, and true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each ID below rootView in declaration order, and one missing view aborts the whole
   * bind with a NullPointerException naming it.
   */
  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below shares this label, so one break, whichever check triggers it, ends up at
    // the same error path.
    missingId: {
      id = R.id.btnChangePasswordClose;
      AppCompatButton btnChangePasswordClose = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasswordClose == null) {
        break missingId;
      }

      id = R.id.btnChangePasswordSave;
      AppCompatButton btnChangePasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasswordSave == null) {
        break missingId;
      }

      // The TextInputEditText fields are found directly by their own IDs rather than through their
      // TextInputLayout wrappers, so both the wrapper and the inner field must carry IDs in the
      // layout.
      id = R.id.etChangePasswordNew;
      TextInputEditText etChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.etChangePasswordOld;
      TextInputEditText etChangePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordOld == null) {
        break missingId;
      }

      id = R.id.llChangePassword;
      LinearLayoutCompat llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are searched after the edit fields, so when one wrapper and
      // its field are both missing, the error names the field.
      id = R.id.tilChangePasswordNew;
      TextInputLayout tilChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tilChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.tilChangePasswordOld;
      TextInputLayout tilChangePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tilChangePasswordOld == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      // This last check means the error text view must exist in the layout even when it is
      // normally hidden, or bind throws.
      id = R.id.tvChangePasswordError;
      AppCompatTextView tvChangePasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordError == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another type that holds all nine IDs
      // fails with ClassCastException rather than the missing-view error.
      return new DialogChangePasswordBinding((LinearLayoutCompat) rootView, btnChangePasswordClose,
          btnChangePasswordSave, etChangePasswordNew, etChangePasswordOld, llChangePassword,
          tilChangePasswordNew, tilChangePasswordOld, tvChangePassword, tvChangePasswordError);
    }
    // Example: if everything through llChangePassword is found but tilChangePasswordNew is not, id
    // is R.id.tilChangePasswordNew here, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
