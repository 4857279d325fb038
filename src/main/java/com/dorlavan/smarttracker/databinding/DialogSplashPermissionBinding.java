/*
 * Binds the dialog_splash_permission layout, exposing two buttons and two text views found under a
 * LinearLayoutCompat root. inflate builds the tree and always delegates to bind. bind resolves the
 * four children in a fixed sequence and returns a binding only when all of them exist, otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class DialogSplashPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSplashPermissionCancel;

  @NonNull
  public final AppCompatButton btnSplashPermissionOk;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private DialogSplashPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSplashPermissionCancel,
      @NonNull AppCompatButton btnSplashPermissionOk, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnSplashPermissionCancel = btnSplashPermissionCancel;
    this.btnSplashPermissionOk = btnSplashPermissionOk;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. The explicit addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_splash_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its id, so breaking out leaves id pointing at the view that was
    // missing. For example, when message is absent, both buttons resolve, the third check breaks,
    // and the exception reports message's resource name, while title is never looked up.
    missingId: {
      id = R.id.btnSplashPermissionCancel;
      AppCompatButton btnSplashPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSplashPermissionCancel == null) {
        break missingId;
      }

      id = R.id.btnSplashPermissionOk;
      AppCompatButton btnSplashPermissionOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSplashPermissionOk == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The unchecked cast throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogSplashPermissionBinding((LinearLayoutCompat) rootView,
          btnSplashPermissionCancel, btnSplashPermissionOk, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
