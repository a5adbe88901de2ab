/*
 * Exposes the icon, status and title views of the item_task_entry layout under its root
 * LinearLayout. inflate builds the tree and passes the root to bind. bind finds the three children
 * by id in a fixed order and throws with the resource name of the first one missing.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemTaskEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  private ItemTaskEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; passing true for attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_task_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskEntryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids are resolved from the R classes named here, not from com.norbevia.app.R, and
      // findViewById matches only views carrying exactly these ids.
      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.status;
      ImageView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded; the root cast assumes the layout's
      // top view is a LinearLayout.
      return new ItemTaskEntryBinding((LinearLayout) rootView, icon, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
