/*
 * Binds the dialog_delete_avatar layout: a LinearLayoutCompat root holding two buttons, two
 * LinearLayoutCompat containers and a text view, each kept in a public final field. Both inflate
 * overloads go through bind, which looks up each child by id in a fixed order and builds the
 * binding only when all five are found. The first missing view stops the lookup and is named in a
 * NullPointerException, so a caller gets either a complete binding or an exception.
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

public final class DialogDeleteAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnDeleteAvatarClose;

  @NonNull
  public final AppCompatButton btnDeleteAvatarOk;

  @NonNull
  public final LinearLayoutCompat llDeleteAvatar;

  @NonNull
  public final LinearLayoutCompat llDeleteAvatarProgress;

  @NonNull
  public final AppCompatTextView tvDeleteAvatar;

  private DialogDeleteAvatarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnDeleteAvatarClose, @NonNull AppCompatButton btnDeleteAvatarOk,
      @NonNull LinearLayoutCompat llDeleteAvatar,
      @NonNull LinearLayoutCompat llDeleteAvatarProgress,
      @NonNull AppCompatTextView tvDeleteAvatar) {
    this.rootView = rootView;
    this.btnDeleteAvatarClose = btnDeleteAvatarClose;
    this.btnDeleteAvatarOk = btnDeleteAvatarOk;
    this.llDeleteAvatar = llDeleteAvatar;
    this.llDeleteAvatarProgress = llDeleteAvatarProgress;
    this.tvDeleteAvatar = tvDeleteAvatar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attaching turned off lets the parent supply the root's layout
    // params. The one explicit addView then attaches it, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the id that was not found.
    // For example, a layout lacking btnDeleteAvatarOk passes the first check and breaks at the
    // second, and the message then ends with that id's resource name in package:type/entry form.
    missingId: {
      id = R.id.btnDeleteAvatarClose;
      AppCompatButton btnDeleteAvatarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAvatarClose == null) {
        break missingId;
      }

      id = R.id.btnDeleteAvatarOk;
      AppCompatButton btnDeleteAvatarOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAvatarOk == null) {
        break missingId;
      }

      id = R.id.llDeleteAvatar;
      LinearLayoutCompat llDeleteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAvatar == null) {
        break missingId;
      }

      id = R.id.llDeleteAvatarProgress;
      LinearLayoutCompat llDeleteAvatarProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAvatarProgress == null) {
        break missingId;
      }

      id = R.id.tvDeleteAvatar;
      AppCompatTextView tvDeleteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAvatar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even after all five children were found.
      return new DialogDeleteAvatarBinding((LinearLayoutCompat) rootView, btnDeleteAvatarClose,
          btnDeleteAvatarOk, llDeleteAvatar, llDeleteAvatarProgress, tvDeleteAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
