/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Both inflate overloads end in bind, which is also the entry point for a root view that already
 * exists. bind looks up each required child by ID, stops at the first one it cannot find, and
 * otherwise passes all of them to the private constructor. As a result, every public field refers
 * to a real view once an instance exists, and the navigation child arrives already wrapped in its
 * own LayoutMainNavigationBinding.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LayoutMainNavigationBinding navigation;

  @NonNull
  public final NavigationView nmMain;

  /**
   * Private, so bind is its only caller, and bind checks every reference before getting here.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlMain,
      @NonNull FrameLayout flMain, @NonNull LayoutMainNavigationBinding navigation,
      @NonNull NavigationView nmMain) {
    this.rootView = rootView;
    this.dlMain = dlMain;
    this.flMain = flMain;
    this.navigation = navigation;
    this.nmMain = nmMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes and nothing is
    // attached, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is left to the next step. Passing attachToParent as true with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to DrawerLayout before any lookup, so a root of another type fails with
   * ClassCastException; dlMain and the stored root are the same object.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    DrawerLayout dlMain = (DrawerLayout) rootView;

    // id is set before each search, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.flMain;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The nested bind runs before nmMain is searched, so it happens even if nmMain then turns
      // out to be missing.
      LayoutMainNavigationBinding binding_navigation = LayoutMainNavigationBinding.bind(navigation);

      id = R.id.nmMain;
      NavigationView nmMain = ViewBindings.findChildViewById(rootView, id);
      if (nmMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, dlMain, flMain, binding_navigation,
          nmMain);
    }
    // Example: if flMain is found but navigation is not, id is still R.id.navigation here, and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
