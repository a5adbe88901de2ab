/*
 * Wraps the item_gif_header layout: a ConstraintLayout root with a close ImageView and an
 * inputMessage EditText. Inflation produces a detached view that is optionally added to the parent
 * and then handed to bind. bind resolves close before inputMessage and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemGifHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Uses the same inputMessage ID as the exercise entry binding, but it is resolved only within
   * this binding's own root.
   */
  @NonNull
  public final EditText inputMessage;

  private ItemGifHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull EditText inputMessage) {
    this.rootView = rootView;
    this.close = close;
    this.inputMessage = inputMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate calls this with a null parent and false, which gives an unattached
   * view.
   */
  @NonNull
  public static ItemGifHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gif_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing ID on failure.
    int id;
    // id keeps the value of the lookup that failed; if close is present but inputMessage is
    // absent, the message names inputMessage.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      EditText inputMessage = rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      return new ItemGifHeaderBinding((ConstraintLayout) rootView, close, inputMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
