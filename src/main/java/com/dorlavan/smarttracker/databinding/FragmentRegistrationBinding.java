/*
 * Gives typed access to each view of the registration screen, so callers use fields instead of
 * looking widgets up one by one. Both inflate overloads load the registration layout and pass the
 * new root to bind. bind finds each required child by ID and throws on the first one that is
 * absent. Callers that already have the view tree can call bind directly. An instance holds only
 * final references set at construction, and getRoot returns the top LinearLayoutCompat.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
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
 * The constructor is private, so bind is the only way to create an instance; after a successful
 * bind, no field needs a null check.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnRegistrationGetCode;

  @NonNull
  public final AppCompatButton btnRegistrationStart;

  @NonNull
  public final AppCompatCheckBox cbRegistrationAgreement;

  @NonNull
  public final TextInputEditText etRegistrationPassport;

  @NonNull
  public final TextInputEditText etRegistrationPassword;

  @NonNull
  public final AppCompatEditText etRegistrationPhone;

  @NonNull
  public final AppCompatSpinner spnRegistrationPhone;

  @NonNull
  public final TextInputLayout tilRegistrationPassport;

  @NonNull
  public final TextInputLayout tilRegistrationPassword;

  @NonNull
  public final Toolbar tlbRegistration;

  @NonNull
  public final AppCompatTextView tvRegistrationAgreement;

  @NonNull
  public final AppCompatTextView tvRegistrationPassportError;

  @NonNull
  public final AppCompatTextView tvRegistrationPassword;

  @NonNull
  public final AppCompatTextView tvRegistrationPhoneError;

  /**
   * Stores the views without checking them, because bind confirms each one is non-null before
   * calling here.
   */
  private FragmentRegistrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnRegistrationGetCode,
      @NonNull AppCompatButton btnRegistrationStart,
      @NonNull AppCompatCheckBox cbRegistrationAgreement,
      @NonNull TextInputEditText etRegistrationPassport,
      @NonNull TextInputEditText etRegistrationPassword,
      @NonNull AppCompatEditText etRegistrationPhone,
      @NonNull AppCompatSpinner spnRegistrationPhone,
      @NonNull TextInputLayout tilRegistrationPassport,
      @NonNull TextInputLayout tilRegistrationPassword, @NonNull Toolbar tlbRegistration,
      @NonNull AppCompatTextView tvRegistrationAgreement,
      @NonNull AppCompatTextView tvRegistrationPassportError,
      @NonNull AppCompatTextView tvRegistrationPassword,
      @NonNull AppCompatTextView tvRegistrationPhoneError) {
    this.rootView = rootView;
    this.btnRegistrationGetCode = btnRegistrationGetCode;
    this.btnRegistrationStart = btnRegistrationStart;
    this.cbRegistrationAgreement = cbRegistrationAgreement;
    this.etRegistrationPassport = etRegistrationPassport;
    this.etRegistrationPassword = etRegistrationPassword;
    this.etRegistrationPhone = etRegistrationPhone;
    this.spnRegistrationPhone = spnRegistrationPhone;
    this.tilRegistrationPassport = tilRegistrationPassport;
    this.tilRegistrationPassword = tilRegistrationPassword;
    this.tlbRegistration = tlbRegistration;
    this.tvRegistrationAgreement = tvRegistrationAgreement;
    this.tvRegistrationPassportError = tvRegistrationPassportError;
    this.tvRegistrationPassword = tvRegistrationPassword;
    this.tvRegistrationPhoneError = tvRegistrationPhoneError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent. The false flag
    // stops the inflater from attaching, so it returns the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Needs a tree whose root is a LinearLayoutCompat and that contains all fourteen required IDs. A
   * root of another type fails with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // The labeled block gives one exit for failure: any failed lookup breaks to the error code
    // after the block, and only the path where every lookup succeeds returns from inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If this button and a later
      // view are both absent, only this ID is reported.
      id = R.id.btnRegistrationGetCode;
      // findChildViewById searches the root's descendants, so a match on the root view itself does
      // not count.
      AppCompatButton btnRegistrationGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationGetCode == null) {
        break missingId;
      }

      id = R.id.btnRegistrationStart;
      AppCompatButton btnRegistrationStart = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationStart == null) {
        break missingId;
      }

      id = R.id.cbRegistrationAgreement;
      AppCompatCheckBox cbRegistrationAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbRegistrationAgreement == null) {
        break missingId;
      }

      id = R.id.etRegistrationPassport;
      TextInputEditText etRegistrationPassport = ViewBindings.findChildViewById(rootView, id);
      if (etRegistrationPassport == null) {
        break missingId;
      }

      id = R.id.etRegistrationPassword;
      TextInputEditText etRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.etRegistrationPhone;
      AppCompatEditText etRegistrationPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegistrationPhone == null) {
        break missingId;
      }

      id = R.id.spnRegistrationPhone;
      AppCompatSpinner spnRegistrationPhone = ViewBindings.findChildViewById(rootView, id);
      if (spnRegistrationPhone == null) {
        break missingId;
      }

      id = R.id.tilRegistrationPassport;
      TextInputLayout tilRegistrationPassport = ViewBindings.findChildViewById(rootView, id);
      if (tilRegistrationPassport == null) {
        break missingId;
      }

      id = R.id.tilRegistrationPassword;
      TextInputLayout tilRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.tlbRegistration;
      Toolbar tlbRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tlbRegistration == null) {
        break missingId;
      }

      id = R.id.tvRegistrationAgreement;
      AppCompatTextView tvRegistrationAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationAgreement == null) {
        break missingId;
      }

      id = R.id.tvRegistrationPassportError;
      AppCompatTextView tvRegistrationPassportError = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPassportError == null) {
        break missingId;
      }

      id = R.id.tvRegistrationPassword;
      AppCompatTextView tvRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.tvRegistrationPhoneError;
      AppCompatTextView tvRegistrationPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPhoneError == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as the two buttons or the four text views, so a swap would still compile.
      return new FragmentRegistrationBinding((LinearLayoutCompat) rootView, btnRegistrationGetCode,
          btnRegistrationStart, cbRegistrationAgreement, etRegistrationPassport,
          etRegistrationPassword, etRegistrationPhone, spnRegistrationPhone,
          tilRegistrationPassport, tilRegistrationPassword, tlbRegistration, tvRegistrationAgreement,
          tvRegistrationPassportError, tvRegistrationPassword, tvRegistrationPhoneError);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form, for example com.dorlavan.smarttracker:id/btnRegistrationStart when that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
