/*
 * Binds the fragment_about layout, exposing a Toolbar and a WebView under a LinearLayoutCompat
 * root. inflate creates the tree and passes it to bind. bind resolves both children and either
 * returns a fully populated binding or throws a NullPointerException naming the first missing id.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar tlbAbout;

  @NonNull
  public final WebView wvAbout;

  private FragmentAboutBinding(@NonNull LinearLayoutCompat rootView, @NonNull Toolbar tlbAbout,
      @NonNull WebView wvAbout) {
    this.rootView = rootView;
    this.tlbAbout = tlbAbout;
    this.wvAbout = wvAbout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups run here. id is set before each one, so a missing tlbAbout breaks
    // immediately and is reported without wvAbout being searched, and a missing wvAbout is
    // reported only after the toolbar was found.
    missingId: {
      id = R.id.tlbAbout;
      Toolbar tlbAbout = ViewBindings.findChildViewById(rootView, id);
      if (tlbAbout == null) {
        break missingId;
      }

      id = R.id.wvAbout;
      WebView wvAbout = ViewBindings.findChildViewById(rootView, id);
      if (wvAbout == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayoutCompat) rootView, tlbAbout, wvAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
