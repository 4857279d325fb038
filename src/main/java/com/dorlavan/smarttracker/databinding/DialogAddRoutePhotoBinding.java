/*
 * Gives typed access to the views of the dialog_add_route_photo layout: a LinearLayoutCompat root
 * holding one AppCompatButton, one inner LinearLayoutCompat and three AppCompatTextViews. Either
 * inflate overload inflates the layout and then funnels into bind, which resolves the five
 * children by ID in field order and throws at the first one it cannot find. The constructor is
 * private and called only from bind, so an instance exists only when every public field points at
 * a real view under the root.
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

public final class DialogAddRoutePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAddRoutePhotoClose;

  @NonNull
  public final LinearLayoutCompat llAddRoutePhotoProgress;

  @NonNull
  public final AppCompatTextView tvAddRoutePhotoCamera;

  @NonNull
  public final AppCompatTextView tvAddRoutePhotoGallery;

  @NonNull
  public final AppCompatTextView tvAddRoutePhotoTitle;

  /**
   * Reached only from bind after all five lookups succeed, which is why the fields can be declared
   * non-null.
   */
  private DialogAddRoutePhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAddRoutePhotoClose,
      @NonNull LinearLayoutCompat llAddRoutePhotoProgress,
      @NonNull AppCompatTextView tvAddRoutePhotoCamera,
      @NonNull AppCompatTextView tvAddRoutePhotoGallery,
      @NonNull AppCompatTextView tvAddRoutePhotoTitle) {
    this.rootView = rootView;
    this.btnAddRoutePhotoClose = btnAddRoutePhotoClose;
    this.llAddRoutePhotoProgress = llAddRoutePhotoProgress;
    this.tvAddRoutePhotoCamera = tvAddRoutePhotoCamera;
    this.tvAddRoutePhotoGallery = tvAddRoutePhotoGallery;
    this.tvAddRoutePhotoTitle = tvAddRoutePhotoTitle;
  }

  /**
   * Returns the outer LinearLayoutCompat, the same object bind received; this is the view to hand
   * to a dialog or a parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRoutePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRoutePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses the parent for layout parameters. Adding
    // happens separately, and true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_add_route_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView by ID and stops the sequence on the first miss, so later
   * views are not searched once one is absent.
   */
  @NonNull
  public static DialogAddRoutePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and lands on the error path, while a successful pass returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnAddRoutePhotoClose;
      AppCompatButton btnAddRoutePhotoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRoutePhotoClose == null) {
        break missingId;
      }

      id = R.id.llAddRoutePhotoProgress;
      LinearLayoutCompat llAddRoutePhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAddRoutePhotoProgress == null) {
        break missingId;
      }

      id = R.id.tvAddRoutePhotoCamera;
      AppCompatTextView tvAddRoutePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRoutePhotoCamera == null) {
        break missingId;
      }

      id = R.id.tvAddRoutePhotoGallery;
      AppCompatTextView tvAddRoutePhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRoutePhotoGallery == null) {
        break missingId;
      }

      id = R.id.tvAddRoutePhotoTitle;
      AppCompatTextView tvAddRoutePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRoutePhotoTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root of another type that still
      // holds every ID fails with ClassCastException instead of the missing-view error.
      return new DialogAddRoutePhotoBinding((LinearLayoutCompat) rootView, btnAddRoutePhotoClose,
          llAddRoutePhotoProgress, tvAddRoutePhotoCamera, tvAddRoutePhotoGallery,
          tvAddRoutePhotoTitle);
    }
    // Example: if the button and progress layout are found but tvAddRoutePhotoCamera is not, id
    // holds R.id.tvAddRoutePhotoCamera here, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
