/*
 * Wraps an inflated item_resource layout, a ConstraintLayout row with attachment and forward icons
 * plus date and title text. inflate creates the row, optionally attaches it, and hands it to bind.
 * bind looks up the four children in order and either builds the binding with all of them or
 * throws naming the first id it could not find.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final TextView title;

  private ItemResourceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachment,
      @NonNull TextView date, @NonNull ImageView forward, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.date = date;
    this.forward = forward;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so this call returns the row rather than the parent,
    // keeping bind's root correct.
    View root = inflater.inflate(R.layout.item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block and the rest are skipped. For example, if
    // attachment and date resolve but forward does not, id is left on forward and title is never
    // looked up.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.attachment;
      ImageView attachment = rootView.findViewById(id);
      if (attachment == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemResourceBinding((ConstraintLayout) rootView, attachment, date, forward, title);
    }
    // The id left by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
