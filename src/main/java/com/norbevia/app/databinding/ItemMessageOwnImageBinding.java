/*
 * Gives typed access to the item_message_own_image layout, whose root is a RoundedImageView from
 * the makeramen library; bind casts that root and stores it under both rootView and image.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMessageOwnImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RoundedImageView image;

  private ItemMessageOwnImageBinding(@NonNull final RoundedImageView rootView,
      @NonNull final RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOwnImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOwnImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate hand back the RoundedImageView rather than parent; when the flag
    // is true addView attaches it, so parent must then be non-null.
    final View root = inflater.inflate(R.layout.item_message_own_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOwnImageBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a RoundedImageView.
    final RoundedImageView image = (RoundedImageView) rootView;

    return new ItemMessageOwnImageBinding((RoundedImageView) rootView, image);
  }
}
