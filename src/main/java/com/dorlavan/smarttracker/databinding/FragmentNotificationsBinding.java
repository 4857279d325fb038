/*
 * Wraps the fragment_notifications layout in a holder of four typed child views under a
 * LinearLayoutCompat root. Both inflate overloads end in bind. bind finds each child by id in the
 * order the fields are declared and stops at the first absent one. The instance is constructed
 * only when every lookup returned a view. The class keeps no state beyond these final references.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like the other child fields, assigned once in the constructor and non-null for any instance
   * bind returns.
   */
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout srlNotifications;

  @NonNull
  public final Toolbar tlbNotifications;

  @NonNull
  public final AppCompatTextView tvNotifications;

  private FragmentNotificationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout srlNotifications,
      @NonNull Toolbar tlbNotifications, @NonNull AppCompatTextView tvNotifications) {
    this.rootView = rootView;
    this.rvNotifications = rvNotifications;
    this.srlNotifications = srlNotifications;
    this.tlbNotifications = tlbNotifications;
    this.tvNotifications = tvNotifications;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A labeled block replaces nested ifs. Each break jumps past the block with id still holding
    // the lookup that failed, for example R.id.srlNotifications when rvNotifications is found but
    // the swipe layout is not.
    missingId: {
      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.srlNotifications;
      SwipeRefreshLayout srlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (srlNotifications == null) {
        break missingId;
      }

      id = R.id.tlbNotifications;
      Toolbar tlbNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tlbNotifications == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      AppCompatTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after all four lookups succeed.
      return new FragmentNotificationsBinding((LinearLayoutCompat) rootView, rvNotifications,
          srlNotifications, tlbNotifications, tvNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
