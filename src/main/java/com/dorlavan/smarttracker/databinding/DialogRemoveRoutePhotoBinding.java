/*
 * Binds dialog_remove_route_photo, a layout whose LinearLayoutCompat root contains two buttons,
 * two LinearLayoutCompat containers and a text view, and exposes each of them as a public final
 * field. Both inflate paths funnel into bind. bind searches for the children in declaration order
 * and constructs the binding only after every search succeeds. If any view is absent, no binding
 * is returned, and the NullPointerException message carries the resource name of the first id that
 * failed.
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

public final class DialogRemoveRoutePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnRemoveRoutePhotoClose;

  @NonNull
  public final AppCompatButton btnRemoveRoutePhotoOk;

  @NonNull
  public final LinearLayoutCompat llRemoveRoutePhoto;

  @NonNull
  public final LinearLayoutCompat llRemoveRoutePhotoProgress;

  @NonNull
  public final AppCompatTextView tvRemoveRoutePhoto;

  private DialogRemoveRoutePhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnRemoveRoutePhotoClose,
      @NonNull AppCompatButton btnRemoveRoutePhotoOk,
      @NonNull LinearLayoutCompat llRemoveRoutePhoto,
      @NonNull LinearLayoutCompat llRemoveRoutePhotoProgress,
      @NonNull AppCompatTextView tvRemoveRoutePhoto) {
    this.rootView = rootView;
    this.btnRemoveRoutePhotoClose = btnRemoveRoutePhotoClose;
    this.btnRemoveRoutePhotoOk = btnRemoveRoutePhotoOk;
    this.llRemoveRoutePhoto = llRemoveRoutePhoto;
    this.llRemoveRoutePhotoProgress = llRemoveRoutePhotoProgress;
    this.tvRemoveRoutePhoto = tvRemoveRoutePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveRoutePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveRoutePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach gives the root layout params matching
    // the parent. The conditional addView does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remove_route_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveRoutePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error message: the checks run top to bottom and id is overwritten
    // before each one. If both llRemoveRoutePhoto and tvRemoveRoutePhoto were absent, the break
    // happens at llRemoveRoutePhoto, so only that name is reported.
    missingId: {
      id = R.id.btnRemoveRoutePhotoClose;
      AppCompatButton btnRemoveRoutePhotoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRoutePhotoClose == null) {
        break missingId;
      }

      id = R.id.btnRemoveRoutePhotoOk;
      AppCompatButton btnRemoveRoutePhotoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRoutePhotoOk == null) {
        break missingId;
      }

      id = R.id.llRemoveRoutePhoto;
      LinearLayoutCompat llRemoveRoutePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveRoutePhoto == null) {
        break missingId;
      }

      id = R.id.llRemoveRoutePhotoProgress;
      LinearLayoutCompat llRemoveRoutePhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveRoutePhotoProgress == null) {
        break missingId;
      }

      id = R.id.tvRemoveRoutePhoto;
      AppCompatTextView tvRemoveRoutePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveRoutePhoto == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root view that is not a LinearLayoutCompat fails here
      // with ClassCastException.
      return new DialogRemoveRoutePhotoBinding((LinearLayoutCompat) rootView,
          btnRemoveRoutePhotoClose, btnRemoveRoutePhotoOk, llRemoveRoutePhoto,
          llRemoveRoutePhotoProgress, tvRemoveRoutePhoto);
    }
    // This line is reached only through a break, so id is the unresolved view. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
