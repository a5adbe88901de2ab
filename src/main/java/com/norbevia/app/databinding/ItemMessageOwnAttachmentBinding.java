/*
 * Binds the item_message_own_attachment layout, a LinearLayout root holding a TextView with id
 * name. bind checks for name and throws a NullPointerException with that id's resource name if it
 * is absent. Otherwise it returns the root as both rootView and text; inflate builds the tree and
 * delegates to bind.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemMessageOwnAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Points at the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout text;

  private ItemMessageOwnAttachmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView name, @NonNull final LinearLayout text) {
    this.rootView = rootView;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOwnAttachmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOwnAttachmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the inflated root instead of parent; the parent, if given, only
    // supplies layout params before addView.
    final View root = inflater.inflate(R.layout.item_message_own_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOwnAttachmentBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // A break skips the return and falls to the error path below.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.name;
      final TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root layout itself serves as the text container.
      return new ItemMessageOwnAttachmentBinding((LinearLayout) rootView, name,
          (LinearLayout) rootView);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
