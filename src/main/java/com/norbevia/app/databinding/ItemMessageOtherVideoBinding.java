/*
 * Binds the item_message_other_video layout: a ConstraintLayout root with a RoundedImageView
 * thumbnail and an ImageView thumbnailVideoIndicator. bind looks up thumbnail, then the indicator,
 * and builds the binding only when both are present; otherwise it throws a NullPointerException
 * naming the first missing id. inflate produces the tree and passes its root to bind.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMessageOtherVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final ImageView thumbnailVideoIndicator;

  private ItemMessageOtherVideoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RoundedImageView thumbnail,
      @NonNull final ImageView thumbnailVideoIndicator) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.thumbnailVideoIndicator = thumbnailVideoIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOtherVideoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOtherVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the ConstraintLayout root as the return value while parent lends layout
    // params; addView then needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_message_other_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOtherVideoBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // If thumbnail is missing, the break happens with id still on thumbnail, and the indicator is
    // never looked up.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.thumbnail;
      final RoundedImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.thumbnailVideoIndicator;
      final ImageView thumbnailVideoIndicator = rootView.findViewById(id);
      if (thumbnailVideoIndicator == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMessageOtherVideoBinding((ConstraintLayout) rootView, thumbnail,
          thumbnailVideoIndicator);
    }
    // Reached only through a break, so id names the lookup that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
