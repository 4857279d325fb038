/*
 * Collects typed references to the six child views of the fragment_profile layout under a
 * LinearLayoutCompat root: a CircleImageView avatar, an image view, a toolbar and three text
 * views. Construction goes through bind alone, reached either directly or from an inflate overload
 * after it inflates R.layout.fragment_profile. bind searches the ids in field order and builds the
 * binding only after all six are found, so every public field of a returned instance is non-null.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed with the CircleImageView class from the de.hdodenhof library, so the layout must declare
   * that class or a subclass under civProfileAvatar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView civProfileAvatar;

  @NonNull
  public final AppCompatImageView ivProfileAvatarEdit;

  @NonNull
  public final Toolbar tlbProfile;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvProfilePassport;

  @NonNull
  public final AppCompatTextView tvProfilePhone;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civProfileAvatar, @NonNull AppCompatImageView ivProfileAvatarEdit,
      @NonNull Toolbar tlbProfile, @NonNull AppCompatTextView tvProfileName,
      @NonNull AppCompatTextView tvProfilePassport, @NonNull AppCompatTextView tvProfilePhone) {
    this.rootView = rootView;
    this.civProfileAvatar = civProfileAvatar;
    this.ivProfileAvatarEdit = ivProfileAvatarEdit;
    this.tlbProfile = tlbProfile;
    this.tvProfileName = tvProfileName;
    this.tvProfilePassport = tvProfilePassport;
    this.tvProfilePhone = tvProfilePhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout params from a container are not applied and
    // the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null. If civProfileAvatar is absent, id stays at
    // R.id.civProfileAvatar and the other five views are never searched.
    missingId: {
      id = R.id.civProfileAvatar;
      CircleImageView civProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatarEdit;
      AppCompatImageView ivProfileAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatarEdit == null) {
        break missingId;
      }

      id = R.id.tlbProfile;
      Toolbar tlbProfile = ViewBindings.findChildViewById(rootView, id);
      if (tlbProfile == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfilePassport;
      AppCompatTextView tvProfilePassport = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePassport == null) {
        break missingId;
      }

      id = R.id.tvProfilePhone;
      AppCompatTextView tvProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePhone == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat runs only after all six lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, civProfileAvatar,
          ivProfileAvatarEdit, tlbProfile, tvProfileName, tvProfilePassport, tvProfilePhone);
    }
    // Reports the first null lookup by name, e.g. com.dorlavan.smarttracker:id/tvProfilePhone
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
