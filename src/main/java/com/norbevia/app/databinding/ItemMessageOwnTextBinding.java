/*
 * Gives typed access to the item_message_own_text layout, a single TextView root exposed as text.
 * inflate inflates it and calls bind, which casts the root and keeps it in both fields.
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

public final class ItemMessageOwnTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Alias of rootView.
   */
  @NonNull
  public final TextView text;

  private ItemMessageOwnTextBinding(@NonNull final TextView rootView,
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
  public static ItemMessageOwnTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOwnTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With false the inflated TextView is returned instead of parent; attachToParent true relies
    // on addView below and so on a non-null parent.
    final View root = inflater.inflate(R.layout.item_message_own_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOwnTextBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is some other view type.
    final TextView text = (TextView) rootView;

    return new ItemMessageOwnTextBinding((TextView) rootView, text);
  }
}
