/*
 * Exposes the views of the dialog_change_avatar layout as typed fields: a LinearLayoutCompat root,
 * one AppCompatButton and three AppCompatTextViews. Each inflate overload inflates the layout and
 * hands the root to bind. bind searches for the four children by ID in a fixed order, throws a
 * NullPointerException naming the first one it cannot find, and otherwise builds the instance
 * through the private constructor. Any instance a caller holds therefore has all four children
 * present.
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

public final class DialogChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnChangeAvatarClose;

  @NonNull
  public final AppCompatTextView tvChangeAvatarCamera;

  @NonNull
  public final AppCompatTextView tvChangeAvatarGallery;

  @NonNull
  public final AppCompatTextView tvChangeAvatarRemove;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private DialogChangeAvatarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnChangeAvatarClose,
      @NonNull AppCompatTextView tvChangeAvatarCamera,
      @NonNull AppCompatTextView tvChangeAvatarGallery,
      @NonNull AppCompatTextView tvChangeAvatarRemove) {
    this.rootView = rootView;
    this.btnChangeAvatarClose = btnChangeAvatarClose;
    this.tvChangeAvatarCamera = tvChangeAvatarCamera;
    this.tvChangeAvatarGallery = tvChangeAvatarGallery;
    this.tvChangeAvatarRemove = tvChangeAvatarRemove;
  }

  /**
   * Hands back the root LinearLayoutCompat that bind was given, for use as the dialog's content.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters come from the layout_ attributes and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent supplies layout parameters
    // only. A true attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four checks share one labeled block, so any miss jumps straight to the error path after
    // the block.
    missingId: {
      id = R.id.btnChangeAvatarClose;
      AppCompatButton btnChangeAvatarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatarClose == null) {
        break missingId;
      }

      // The order of these lookups decides which view the error names when several are missing;
      // the button is checked first.
      id = R.id.tvChangeAvatarCamera;
      AppCompatTextView tvChangeAvatarCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatarCamera == null) {
        break missingId;
      }

      id = R.id.tvChangeAvatarGallery;
      AppCompatTextView tvChangeAvatarGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatarGallery == null) {
        break missingId;
      }

      id = R.id.tvChangeAvatarRemove;
      AppCompatTextView tvChangeAvatarRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatarRemove == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a root of the wrong type is reported by
      // ClassCastException only when every ID was found.
      return new DialogChangeAvatarBinding((LinearLayoutCompat) rootView, btnChangeAvatarClose,
          tvChangeAvatarCamera, tvChangeAvatarGallery, tvChangeAvatarRemove);
    }
    // Example: with the button and camera view present but tvChangeAvatarGallery absent, id equals
    // R.id.tvChangeAvatarGallery here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
