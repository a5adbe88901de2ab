/*
 * Binds the user_item_mention layout, keeping references to an avatar image inside a CardView
 * container, a checked image and a name text, all under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and route through bind. bind resolves the four views once and
 * throws with the missing view's resource name if the layout lacks one.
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

public final class UserItemMentionBinding implements ViewBinding {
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

  private UserItemMentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView checked, @NonNull CardView containerAvatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checked = checked;
    this.containerAvatar = containerAvatar;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps parent-derived layout params
    // while this method decides attachment. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id first, so after a break, id holds the one that failed. The check
    // order is avatar, checked, containerAvatar, name.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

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

      // Reached only when all four views were found, and the root must be a ConstraintLayout for
      // the cast to succeed.
      return new UserItemMentionBinding((ConstraintLayout) rootView, avatar, checked,
          containerAvatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if checked alone is absent, the message carries checked's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
