/*
 * Provides typed fields for the dialog_change_route_photo layout: a LinearLayoutCompat root with
 * one AppCompatButton and two AppCompatTextViews. Either inflate overload inflates the layout and
 * calls bind, which looks up the button and then the two text views by ID. bind throws when one is
 * absent, and otherwise constructs the instance privately, so each field refers to a view under
 * the root.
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

public final class DialogChangeRoutePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnChangeRoutePhotoClose;

  @NonNull
  public final AppCompatTextView tvChangeRoutePhotoCamera;

  @NonNull
  public final AppCompatTextView tvChangeRoutePhotoGallery;

  /**
   * Called only from bind, after its three lookups have returned non-null views.
   */
  private DialogChangeRoutePhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnChangeRoutePhotoClose,
      @NonNull AppCompatTextView tvChangeRoutePhotoCamera,
      @NonNull AppCompatTextView tvChangeRoutePhotoGallery) {
    this.rootView = rootView;
    this.btnChangeRoutePhotoClose = btnChangeRoutePhotoClose;
    this.tvChangeRoutePhotoCamera = tvChangeRoutePhotoCamera;
    this.tvChangeRoutePhotoGallery = tvChangeRoutePhotoGallery;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received, ready to be set as a dialog's content.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRoutePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRoutePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only, and attaching follows if requested. Requesting
    // it with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_change_route_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRoutePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed check leave with a single break, landing on the shared
    // error path below.
    missingId: {
      id = R.id.btnChangeRoutePhotoClose;
      AppCompatButton btnChangeRoutePhotoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRoutePhotoClose == null) {
        break missingId;
      }

      // The close button is checked before the text views, so if it and a text view are both
      // missing, the error names the button.
      id = R.id.tvChangeRoutePhotoCamera;
      AppCompatTextView tvChangeRoutePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRoutePhotoCamera == null) {
        break missingId;
      }

      id = R.id.tvChangeRoutePhotoGallery;
      AppCompatTextView tvChangeRoutePhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRoutePhotoGallery == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat waits until all lookups pass, so a mistyped root only
      // surfaces as ClassCastException when every ID exists.
      return new DialogChangeRoutePhotoBinding((LinearLayoutCompat) rootView,
          btnChangeRoutePhotoClose, tvChangeRoutePhotoCamera, tvChangeRoutePhotoGallery);
    }
    // id keeps the value set just before the failed lookup. For example, a missing
    // tvChangeRoutePhotoGallery leaves R.id.tvChangeRoutePhotoGallery here, and its full name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
