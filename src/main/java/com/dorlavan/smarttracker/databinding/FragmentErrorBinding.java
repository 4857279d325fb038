/*
 * Binds the fragment_error layout: a LinearLayoutCompat root with a TextInputEditText, a
 * TextInputLayout and a Toolbar. The inflate overloads create the tree and delegate to bind, and a
 * caller with an existing tree may call bind directly. bind resolves the three ids in order and
 * returns a holder only when all of them are present; otherwise it throws, naming the first
 * missing view.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText etError;

  @NonNull
  public final TextInputLayout tilError;

  @NonNull
  public final Toolbar tlbError;

  private FragmentErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText etError, @NonNull TextInputLayout tilError,
      @NonNull Toolbar tlbError) {
    this.rootView = rootView;
    this.etError = etError;
    this.tilError = tilError;
    this.tlbError = tlbError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root receives layout params suited to it, but attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // The checks run etError, tilError, tlbError in that order. If only tlbError is absent, the
    // first two succeed, the break leaves id at R.id.tlbError, and the throw below names that
    // view.
    missingId: {
      id = R.id.etError;
      TextInputEditText etError = ViewBindings.findChildViewById(rootView, id);
      if (etError == null) {
        break missingId;
      }

      id = R.id.tilError;
      TextInputLayout tilError = ViewBindings.findChildViewById(rootView, id);
      if (tilError == null) {
        break missingId;
      }

      id = R.id.tlbError;
      Toolbar tlbError = ViewBindings.findChildViewById(rootView, id);
      if (tlbError == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentErrorBinding((LinearLayoutCompat) rootView, etError, tilError, tlbError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
