/*
 * Binds the fragment_authorization layout, a ConstraintLayout root with nine required child views:
 * a button, two TextInputEditTexts, an image, two TextInputLayouts and three text views. The
 * inflate overloads create the tree and delegate to bind, and a caller with an existing tree can
 * call bind directly. bind checks the children one by one and either returns a holder or throws,
 * naming the first view it could not find. The holder's fields are final, so they stay the same
 * for its lifetime, and getRoot gives callers the tree itself.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthorization;

  @NonNull
  public final TextInputEditText etAuthorizationPassport;

  @NonNull
  public final TextInputEditText etAuthorizationPassword;

  @NonNull
  public final AppCompatImageView ivAuthorization;

  @NonNull
  public final TextInputLayout tilAuthorizationPassport;

  @NonNull
  public final TextInputLayout tilAuthorizationPassword;

  @NonNull
  public final AppCompatTextView tvAuthorizationPasswordError;

  @NonNull
  public final AppCompatTextView tvAuthorizationRegistration;

  @NonNull
  public final AppCompatTextView tvAuthorizationRestore;

  /**
   * Private, so every instance comes from bind, and bind calls this only after every argument was
   * found in the tree.
   */
  private FragmentAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAuthorization, @NonNull TextInputEditText etAuthorizationPassport,
      @NonNull TextInputEditText etAuthorizationPassword,
      @NonNull AppCompatImageView ivAuthorization,
      @NonNull TextInputLayout tilAuthorizationPassport,
      @NonNull TextInputLayout tilAuthorizationPassword,
      @NonNull AppCompatTextView tvAuthorizationPasswordError,
      @NonNull AppCompatTextView tvAuthorizationRegistration,
      @NonNull AppCompatTextView tvAuthorizationRestore) {
    this.rootView = rootView;
    this.btnAuthorization = btnAuthorization;
    this.etAuthorizationPassport = etAuthorizationPassport;
    this.etAuthorizationPassword = etAuthorizationPassword;
    this.ivAuthorization = ivAuthorization;
    this.tilAuthorizationPassport = tilAuthorizationPassport;
    this.tilAuthorizationPassword = tilAuthorizationPassword;
    this.tvAuthorizationPasswordError = tvAuthorizationPasswordError;
    this.tvAuthorizationRegistration = tvAuthorizationRegistration;
    this.tvAuthorizationRestore = tvAuthorizationRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Use the three-argument form
    // when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false keeps it detached. The explicit addView below does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still holds the last id searched. A pass in which every view is found returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.btnAuthorization;
      AppCompatButton btnAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorization == null) {
        break missingId;
      }

      id = R.id.etAuthorizationPassport;
      TextInputEditText etAuthorizationPassport = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorizationPassport == null) {
        break missingId;
      }

      id = R.id.etAuthorizationPassword;
      TextInputEditText etAuthorizationPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorizationPassword == null) {
        break missingId;
      }

      id = R.id.ivAuthorization;
      AppCompatImageView ivAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorization == null) {
        break missingId;
      }

      id = R.id.tilAuthorizationPassport;
      TextInputLayout tilAuthorizationPassport = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthorizationPassport == null) {
        break missingId;
      }

      id = R.id.tilAuthorizationPassword;
      TextInputLayout tilAuthorizationPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthorizationPassword == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationPasswordError;
      AppCompatTextView tvAuthorizationPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationPasswordError == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationRegistration;
      AppCompatTextView tvAuthorizationRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationRegistration == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationRestore;
      AppCompatTextView tvAuthorizationRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationRestore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentAuthorizationBinding((ConstraintLayout) rootView, btnAuthorization,
          etAuthorizationPassport, etAuthorizationPassword, ivAuthorization,
          tilAuthorizationPassport, tilAuthorizationPassword, tvAuthorizationPasswordError,
          tvAuthorizationRegistration, tvAuthorizationRestore);
    }
    // Only the first missing view is reported. For example, if etAuthorizationPassword, the third
    // id checked, is absent, the checks stop there and the six later lookups never run. The
    // message then ends with that view's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
