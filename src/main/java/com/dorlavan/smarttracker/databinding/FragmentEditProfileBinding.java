/*
 * Binds the fragment_edit_profile layout, a LinearLayoutCompat root with fourteen required child
 * views. They are a button, four TextInputEditTexts, a plain AppCompatEditText, an image, a
 * spinner, four TextInputLayouts, a toolbar and a text view. Callers inflate through either
 * inflate overload, which ends in bind, or pass an existing tree to bind directly. bind resolves
 * the ids in a fixed order, stops at the first absent one and throws, so any holder it returns has
 * every field set. The fields are public and final, so callers read the views directly, and
 * getRoot gives the whole tree.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnEditProfileChangePassword;

  @NonNull
  public final TextInputEditText etEditProfileName;

  @NonNull
  public final TextInputEditText etEditProfilePassport;

  /**
   * Unlike the other et fields, this one is typed as a plain AppCompatEditText, so methods
   * specific to TextInputEditText are not available on it without a cast.
   */
  @NonNull
  public final AppCompatEditText etEditProfilePhone;

  @NonNull
  public final TextInputEditText etEditProfileSecondName;

  @NonNull
  public final TextInputEditText etEditProfileSurname;

  @NonNull
  public final AppCompatImageView ivEditProfilePhone;

  @NonNull
  public final AppCompatSpinner spnEditProfilePhone;

  @NonNull
  public final TextInputLayout tilEditProfileName;

  @NonNull
  public final TextInputLayout tilEditProfilePassport;

  @NonNull
  public final TextInputLayout tilEditProfileSecondName;

  @NonNull
  public final TextInputLayout tilEditProfileSurname;

  @NonNull
  public final Toolbar tlbEditProfile;

  @NonNull
  public final AppCompatTextView tvEditProfilePhoneError;

  /**
   * Private, so instances come only from bind, which calls this after all fourteen lookups have
   * succeeded.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnEditProfileChangePassword,
      @NonNull TextInputEditText etEditProfileName,
      @NonNull TextInputEditText etEditProfilePassport,
      @NonNull AppCompatEditText etEditProfilePhone,
      @NonNull TextInputEditText etEditProfileSecondName,
      @NonNull TextInputEditText etEditProfileSurname,
      @NonNull AppCompatImageView ivEditProfilePhone,
      @NonNull AppCompatSpinner spnEditProfilePhone,
      @NonNull TextInputLayout tilEditProfileName,
      @NonNull TextInputLayout tilEditProfilePassport,
      @NonNull TextInputLayout tilEditProfileSecondName,
      @NonNull TextInputLayout tilEditProfileSurname, @NonNull Toolbar tlbEditProfile,
      @NonNull AppCompatTextView tvEditProfilePhoneError) {
    this.rootView = rootView;
    this.btnEditProfileChangePassword = btnEditProfileChangePassword;
    this.etEditProfileName = etEditProfileName;
    this.etEditProfilePassport = etEditProfilePassport;
    this.etEditProfilePhone = etEditProfilePhone;
    this.etEditProfileSecondName = etEditProfileSecondName;
    this.etEditProfileSurname = etEditProfileSurname;
    this.ivEditProfilePhone = ivEditProfilePhone;
    this.spnEditProfilePhone = spnEditProfilePhone;
    this.tilEditProfileName = tilEditProfileName;
    this.tilEditProfilePassport = tilEditProfilePassport;
    this.tilEditProfileSecondName = tilEditProfileSecondName;
    this.tilEditProfileSurname = tilEditProfileSurname;
    this.tlbEditProfile = tlbEditProfile;
    this.tvEditProfilePhoneError = tvEditProfilePhoneError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available to build layout params for the root. Prefer
    // the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only to shape the root's layout params; the root is attached
    // by the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each lookup assigns id before searching, and a failed search breaks out of this labeled
    // block with id unchanged. The code after the block therefore always knows which view was
    // missing, while the success path returns from inside the block.
    missingId: {
      id = R.id.btnEditProfileChangePassword;
      AppCompatButton btnEditProfileChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileChangePassword == null) {
        break missingId;
      }

      id = R.id.etEditProfileName;
      TextInputEditText etEditProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfileName == null) {
        break missingId;
      }

      id = R.id.etEditProfilePassport;
      TextInputEditText etEditProfilePassport = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfilePassport == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type declared here decides the cast. If the view with
      // this id is not an AppCompatEditText, the assignment throws ClassCastException instead of
      // reaching the missing-view check.
      id = R.id.etEditProfilePhone;
      AppCompatEditText etEditProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfilePhone == null) {
        break missingId;
      }

      id = R.id.etEditProfileSecondName;
      TextInputEditText etEditProfileSecondName = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfileSecondName == null) {
        break missingId;
      }

      id = R.id.etEditProfileSurname;
      TextInputEditText etEditProfileSurname = ViewBindings.findChildViewById(rootView, id);
      if (etEditProfileSurname == null) {
        break missingId;
      }

      id = R.id.ivEditProfilePhone;
      AppCompatImageView ivEditProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfilePhone == null) {
        break missingId;
      }

      id = R.id.spnEditProfilePhone;
      AppCompatSpinner spnEditProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (spnEditProfilePhone == null) {
        break missingId;
      }

      id = R.id.tilEditProfileName;
      TextInputLayout tilEditProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileName == null) {
        break missingId;
      }

      id = R.id.tilEditProfilePassport;
      TextInputLayout tilEditProfilePassport = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfilePassport == null) {
        break missingId;
      }

      id = R.id.tilEditProfileSecondName;
      TextInputLayout tilEditProfileSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileSecondName == null) {
        break missingId;
      }

      id = R.id.tilEditProfileSurname;
      TextInputLayout tilEditProfileSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileSurname == null) {
        break missingId;
      }

      id = R.id.tlbEditProfile;
      Toolbar tlbEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tlbEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfilePhoneError;
      AppCompatTextView tvEditProfilePhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfilePhoneError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException.
      return new FragmentEditProfileBinding((LinearLayoutCompat) rootView,
          btnEditProfileChangePassword, etEditProfileName, etEditProfilePassport, etEditProfilePhone,
          etEditProfileSecondName, etEditProfileSurname, ivEditProfilePhone, spnEditProfilePhone,
          tilEditProfileName, tilEditProfilePassport, tilEditProfileSecondName,
          tilEditProfileSurname, tlbEditProfile, tvEditProfilePhoneError);
    }
    // Only the first gap is reported. For example, if tilEditProfileName and
    // tvEditProfilePhoneError are both absent, the checks stop at tilEditProfileName, the ninth
    // id, so only its name appears in the message and the last five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
