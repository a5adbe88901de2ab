/*
 * Binds the item_message_own layout, a LinearLayout root with a FrameLayout child found by the
 * container id. inflate builds the tree and calls bind. bind returns the binding if that child
 * exists and otherwise throws a NullPointerException naming the id.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemMessageOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the container id from the Material library's R class.
   */
  @NonNull
  public final FrameLayout container;

  private ItemMessageOwnBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOwnBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOwnBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the inflated root, not parent; parent only contributes layout params
    // until addView attaches it.
    final View root = inflater.inflate(R.layout.item_message_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOwnBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // The only break leads to the error path with id set to container.
    missingId: {
      id = com.google.android.material.R.id.container;
      final FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new ItemMessageOwnBinding((LinearLayout) rootView, container);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
