/*
 * Binds the item_message_other layout: a LinearLayout root holding an avatar ImageView, a CardView
 * with id containerAvatar and a FrameLayout with id container. bind finds the three in order and
 * returns a binding only if all exist; the first missing one ends the search with a
 * NullPointerException naming its id. inflate creates the tree and defers to bind.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemMessageOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * A FrameLayout found by the container id from the Material library's R class.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView containerAvatar;

  private ItemMessageOtherBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView avatar, @NonNull final FrameLayout container,
      @NonNull final CardView containerAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.containerAvatar = containerAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOtherBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOtherBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind expects; parent only
    // supplies layout params here.
    final View root = inflater.inflate(R.layout.item_message_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOtherBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // A break from here lands on the error path, where id still names the lookup that came back
    // null.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.avatar;
      final ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.google.android.material.R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.containerAvatar;
      CardView containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      return new ItemMessageOtherBinding((LinearLayout) rootView, avatar, container, containerAvatar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
