/*
 * Gives typed access to a notification item layout. Its root LinearLayoutCompat doubles as
 * llNotification, and its message and time text views are found by ID. bind casts the root, looks
 * up both text views in order and throws NullPointerException naming the first absent one. inflate
 * takes a parent so the item gets layout params that suit the container.
 */
package com.dorlavan.smarttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavan.smarttracker.R;

/**
 * Instances exist only through bind, so both text fields are always present, and llNotification
 * and getRoot return the same object.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNotification;

  @NonNull
  public final AppCompatTextView tvNotificationMessage;

  @NonNull
  public final AppCompatTextView tvNotificationTime;

  private ItemNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNotification,
      @NonNull AppCompatTextView tvNotificationMessage,
      @NonNull AppCompatTextView tvNotificationTime) {
    this.rootView = rootView;
    this.llNotification = llNotification;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTime = tvNotificationTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the item to parent by hand. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The root cast is the first step in this block, so a root of the wrong type fails with
    // ClassCastException before any ID is checked.
    missingId: {
      // The root view itself is the llNotification container.
      LinearLayoutCompat llNotification = (LinearLayoutCompat) rootView;

      // Looked up before the time view, so when both are absent the message names
      // tvNotificationMessage.
      id = R.id.tvNotificationMessage;
      AppCompatTextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTime;
      AppCompatTextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      // The same view is passed twice, once as the root and once as llNotification.
      return new ItemNotificationBinding((LinearLayoutCompat) rootView, llNotification,
          tvNotificationMessage, tvNotificationTime);
    }
    // Runs only after a failed lookup, when id holds the missing text view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
