/*
 * Gives typed access to the twelve required views of the restore screen layout. The shape matches
 * the other screen bindings: inflate loads the layout, bind resolves every ID in a fixed order and
 * fails on the first absent one, and the instance then holds only final, non-null references.
 * getRoot returns the LinearLayoutCompat at the top of the tree.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Can be created only through bind. A caller holding an instance can rely on every public field
 * being present.
 */
public final class FragmentRestoreBinding implements ViewBinding {
  /**
   * Only getRoot exposes this reference, typed as LinearLayoutCompat rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnRestoreGetCode;

  @NonNull
  public final AppCompatButton btnRestoreSave;

  @NonNull
  public final TextInputEditText etRestorePassport;

  @NonNull
  public final TextInputEditText etRestorePassword;

  @NonNull
  public final AppCompatEditText etRestorePhone;

  @NonNull
  public final AppCompatSpinner spnRestorePhone;

  @NonNull
  public final TextInputLayout tilRestorePassport;

  @NonNull
  public final TextInputLayout tilRestorePassword;

  @NonNull
  public final Toolbar tlbRestore;

  @NonNull
  public final AppCompatTextView tvRestorePassportError;

  @NonNull
  public final AppCompatTextView tvRestorePassword;

  @NonNull
  public final AppCompatTextView tvRestorePhoneError;

  /**
   * Assigns each parameter to its field without validation; bind performs the null checks before
   * calling.
   */
  private FragmentRestoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnRestoreGetCode, @NonNull AppCompatButton btnRestoreSave,
      @NonNull TextInputEditText etRestorePassport,
      @NonNull TextInputEditText etRestorePassword,
      @NonNull AppCompatEditText etRestorePhone, @NonNull AppCompatSpinner spnRestorePhone,
      @NonNull TextInputLayout tilRestorePassport,
      @NonNull TextInputLayout tilRestorePassword, @NonNull Toolbar tlbRestore,
      @NonNull AppCompatTextView tvRestorePassportError,
      @NonNull AppCompatTextView tvRestorePassword,
      @NonNull AppCompatTextView tvRestorePhoneError) {
    this.rootView = rootView;
    this.btnRestoreGetCode = btnRestoreGetCode;
    this.btnRestoreSave = btnRestoreSave;
    this.etRestorePassport = etRestorePassport;
    this.etRestorePassword = etRestorePassword;
    this.etRestorePhone = etRestorePhone;
    this.spnRestorePhone = spnRestorePhone;
    this.tilRestorePassport = tilRestorePassport;
    this.tilRestorePassword = tilRestorePassword;
    this.tlbRestore = tlbRestore;
    this.tvRestorePassportError = tvRestorePassportError;
    this.tvRestorePassword = tvRestorePassword;
    this.tvRestorePhoneError = tvRestorePhoneError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or parent.addView throws.
   */
  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. This keeps the returned view the layout root rather than
    // the parent, and attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayoutCompat root containing all twelve IDs. A missing ID raises
   * NullPointerException, and a root of another type raises ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static FragmentRestoreBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    // Breaking out of this block is the only way to reach the error code below; the success path
    // returns from inside.
    missingId: {
      // The order of these lookups decides which ID is reported when more than one view is absent.
      id = R.id.btnRestoreGetCode;
      // The search covers the root's children and their subtrees, not the root view itself.
      AppCompatButton btnRestoreGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreGetCode == null) {
        break missingId;
      }

      id = R.id.btnRestoreSave;
      AppCompatButton btnRestoreSave = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreSave == null) {
        break missingId;
      }

      id = R.id.etRestorePassport;
      TextInputEditText etRestorePassport = ViewBindings.findChildViewById(rootView, id);
      if (etRestorePassport == null) {
        break missingId;
      }

      id = R.id.etRestorePassword;
      TextInputEditText etRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRestorePassword == null) {
        break missingId;
      }

      id = R.id.etRestorePhone;
      AppCompatEditText etRestorePhone = ViewBindings.findChildViewById(rootView, id);
      if (etRestorePhone == null) {
        break missingId;
      }

      id = R.id.spnRestorePhone;
      AppCompatSpinner spnRestorePhone = ViewBindings.findChildViewById(rootView, id);
      if (spnRestorePhone == null) {
        break missingId;
      }

      id = R.id.tilRestorePassport;
      TextInputLayout tilRestorePassport = ViewBindings.findChildViewById(rootView, id);
      if (tilRestorePassport == null) {
        break missingId;
      }

      id = R.id.tilRestorePassword;
      TextInputLayout tilRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilRestorePassword == null) {
        break missingId;
      }

      id = R.id.tlbRestore;
      Toolbar tlbRestore = ViewBindings.findChildViewById(rootView, id);
      if (tlbRestore == null) {
        break missingId;
      }

      id = R.id.tvRestorePassportError;
      AppCompatTextView tvRestorePassportError = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePassportError == null) {
        break missingId;
      }

      id = R.id.tvRestorePassword;
      AppCompatTextView tvRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePassword == null) {
        break missingId;
      }

      id = R.id.tvRestorePhoneError;
      AppCompatTextView tvRestorePhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePhoneError == null) {
        break missingId;
      }

      // Parameter order matters because several arguments share a type. Swapping, for example, the
      // two TextInputLayout views would compile but bind the wrong widgets.
      return new FragmentRestoreBinding((LinearLayoutCompat) rootView, btnRestoreGetCode,
          btnRestoreSave, etRestorePassport, etRestorePassword, etRestorePhone, spnRestorePhone,
          tilRestorePassport, tilRestorePassword, tlbRestore, tvRestorePassportError,
          tvRestorePassword, tvRestorePhoneError);
    }
    // Resolves the ID to a readable name such as com.dorlavan.smarttracker:id/tlbRestore for the
    // message, then fails with NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
