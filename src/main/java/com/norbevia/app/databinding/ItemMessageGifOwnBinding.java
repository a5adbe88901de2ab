/*
 * Gives typed access to the item_message_gif_own layout, whose root is itself the ImageView. Both
 * inflate overloads end in bind, which casts that root once and stores it as both rootView and
 * imageGif.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemMessageGifOwnBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageGif;

  private ItemMessageGifOwnBinding(@NonNull final ImageView rootView,
      @NonNull final ImageView imageGif) {
    this.rootView = rootView;
    this.imageGif = imageGif;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGifOwnBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGifOwnBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the new root, not the parent, while the parent still
    // shapes its layout params; addView below then needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_message_gif_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGifOwnBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    final ImageView imageGif = (ImageView) rootView;

    return new ItemMessageGifOwnBinding((ImageView) rootView, imageGif);
  }
}
