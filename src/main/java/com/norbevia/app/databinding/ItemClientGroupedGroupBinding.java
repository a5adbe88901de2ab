/*
 * Wraps the grouped-client group layout, keeping its root LinearLayout, a header FrameLayout, an
 * icon, a name label and an ExpandableLinearLayout that holds the group's items. inflate creates
 * the layout and delegates to bind. bind resolves the four views in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

public final class ItemClientGroupedGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container for the group's items, of the ExpandableLinearLayout type from the
   * expandable-layout library imported above.
   */
  @NonNull
  public final ExpandableLinearLayout expandableItems;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemClientGroupedGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLinearLayout expandableItems, @NonNull FrameLayout header,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.expandableItems = expandableItems;
    this.header = header;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientGroupedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientGroupedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the view that is returned, and then bound, is this
    // layout's own root. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_client_grouped_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientGroupedGroupBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view; for example, if header is absent, icon and name are never
    // looked up and the message names header.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.expandableItems;
      ExpandableLinearLayout expandableItems = rootView.findViewById(id);
      if (expandableItems == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The icon id comes from a library's R class, so the layout has to declare its icon view
      // with that id.
      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Builds the binding only when all four views exist, and requires the root to be a
      // LinearLayout.
      return new ItemClientGroupedGroupBinding((LinearLayout) rootView, expandableItems, header,
          icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
