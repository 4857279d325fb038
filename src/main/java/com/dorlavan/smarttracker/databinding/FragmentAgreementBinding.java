/*
 * Holds typed references to the fragment_agreement layout, whose LinearLayoutCompat root must
 * contain one Toolbar. Either inflate overload builds the view tree and hands it to bind. A caller
 * can also pass a tree it already has straight to bind, which returns the holder or throws if the
 * toolbar is absent.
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

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar tlbAgreement;

  private FragmentAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Toolbar tlbAgreement) {
    this.rootView = rootView;
    this.tlbAgreement = tlbAgreement;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it;
    // attaching happens in the next step, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.tlbAgreement;
      Toolbar tlbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tlbAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException, not with the missing-view error.
      return new FragmentAgreementBinding((LinearLayoutCompat) rootView, tlbAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
