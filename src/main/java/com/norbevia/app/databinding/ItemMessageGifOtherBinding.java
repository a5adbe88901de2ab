/*
 * Wraps the item_message_gif_other layout, a single ImageView that serves both as the root and as
 * the imageGif field. inflate hands the detached view to bind, which needs no ID lookup and only
 * checks for null and casts.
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

public final class ItemMessageGifOtherBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageGif;

  private ItemMessageGifOtherBinding(@NonNull ImageView rootView, @NonNull ImageView imageGif) {
    this.rootView = rootView;
    this.imageGif = imageGif;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGifOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the view is added to parent only when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static ItemMessageGifOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_gif_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGifOtherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an ImageView; imageGif and
    // getRoot then return the same view.
    ImageView imageGif = (ImageView) rootView;

    return new ItemMessageGifOtherBinding((ImageView) rootView, imageGif);
  }
}
