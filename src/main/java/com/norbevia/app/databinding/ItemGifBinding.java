/*
 * Wraps the item_gif layout, whose root is a ConstraintLayout holding one required LinearLayout,
 * llGifItemParent. inflate builds the layout detached, adds it to the parent only when asked, and
 * passes it to bind. bind finds that single child by ID and throws a NullPointerException naming
 * it if it is absent.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found by ID from the root; this binding exposes no other child.
   */
  @NonNull
  public final LinearLayout llGifItemParent;

  private ItemGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGifItemParent) {
    this.rootView = rootView;
    this.llGifItemParent = llGifItemParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so the two must be given
   * together.
   */
  @NonNull
  public static ItemGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing ID on failure.
    int id;
    missingId: {
      id = R.id.llGifItemParent;
      LinearLayout llGifItemParent = rootView.findViewById(id);
      if (llGifItemParent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the return type of getRoot, or this cast
      // throws ClassCastException.
      return new ItemGifBinding((ConstraintLayout) rootView, llGifItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
