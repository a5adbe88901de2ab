/*
 * Gives typed access to the item_message_other_text layout, a lone TextView root exposed as text.
 * Both inflate overloads hand the new root to bind, which casts it and stores it in both fields.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemMessageOtherTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView text;

  private ItemMessageOtherTextBinding(@NonNull final TextView rootView,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOtherTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOtherTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false gives back the TextView, not the parent; attaching is left to the
    // addView below, which needs a parent when the flag is true.
    final View root = inflater.inflate(R.layout.item_message_other_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOtherTextBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails this cast.
    final TextView text = (TextView) rootView;

    return new ItemMessageOtherTextBinding((TextView) rootView, text);
  }
}
