/*
 * Wraps the grouped-client entry row, whose root is a ConstraintLayout holding avatar, checked,
 * containerAvatar, name and separator views. inflate builds the row and calls bind. bind finds the
 * five views one at a time in declaration order and stops at the first missing one, turning its id
 * into a named NullPointerException. Every field is set once in the private constructor and never
 * changes afterwards.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemClientGroupedEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final CardView containerAvatar;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private ItemClientGroupedEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView checked, @NonNull CardView containerAvatar,
      @NonNull TextView name, @NonNull View separator) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checked = checked;
    this.containerAvatar = containerAvatar;
    this.name = name;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientGroupedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientGroupedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets this row's root rather than the parent, then adds the
    // row by hand when asked. This path needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_client_grouped_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientGroupedEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view just searched. For
    // example, if avatar and checked are found but containerAvatar is not, the exception names
    // containerAvatar, and name and separator are never looked up.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The checked id is read from a library's R class rather than the app's, so the layout must
      // use that same id for this lookup to succeed.
      id = androidx.appcompat.R.id.checked;
      ImageView checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.containerAvatar;
      CardView containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemClientGroupedEntryBinding((ConstraintLayout) rootView, avatar, checked,
          containerAvatar, name, separator);
    }
    // Turns the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
