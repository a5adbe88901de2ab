/*
 * Wraps one inflated community list row, a SwipeRevealLayout root, and exposes twelve of its child
 * views as typed fields. Callers either inflate the row layout through one of the inflate
 * overloads or hand an existing row to bind. Both paths end in bind, which looks up every child by
 * ID, treats the root itself as the container, and fails with a NullPointerException naming the
 * first missing ID. Once built, the binding holds fixed references and does no further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.norbevia.app.R;

public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final LinearLayout buttonEdit;

  @NonNull
  public final ImageView buttonFollowupIcon;

  @NonNull
  public final TextView buttonFollowupText;

  @NonNull
  public final ImageView communityIcon;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child, so both
   * fields always point at one SwipeRevealLayout.
   */
  @NonNull
  public final SwipeRevealLayout container;

  @NonNull
  public final CardView containerAvatar;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final TextView members;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, which is what makes
   * the NonNull annotations hold.
   */
  private ItemCommunityBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout buttonDelete, @NonNull LinearLayout buttonEdit,
      @NonNull ImageView buttonFollowupIcon, @NonNull TextView buttonFollowupText,
      @NonNull ImageView communityIcon, @NonNull SwipeRevealLayout container,
      @NonNull CardView containerAvatar, @NonNull ConstraintLayout containerItem,
      @NonNull TextView creationDate, @NonNull TextView members, @NonNull TextView name,
      @NonNull ImageView next) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonFollowupIcon = buttonFollowupIcon;
    this.buttonFollowupText = buttonFollowupText;
    this.communityIcon = communityIcon;
    this.container = container;
    this.containerAvatar = containerAvatar;
    this.containerItem = containerItem;
    this.creationDate = creationDate;
    this.members = members;
    this.name = name;
    this.next = next;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent, but attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned binding always refers to the view now in
    // the hierarchy.
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing ID; only a full
    // run reaches the return, so falling out of the block always means a view is missing.
    missingId: {
      id = R.id.buttonDelete;
      LinearLayout buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      LinearLayout buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonFollowupIcon;
      ImageView buttonFollowupIcon = rootView.findViewById(id);
      if (buttonFollowupIcon == null) {
        break missingId;
      }

      id = R.id.buttonFollowupText;
      TextView buttonFollowupText = rootView.findViewById(id);
      if (buttonFollowupText == null) {
        break missingId;
      }

      id = R.id.communityIcon;
      ImageView communityIcon = rootView.findViewById(id);
      if (communityIcon == null) {
        break missingId;
      }

      // Not looked up by ID: if the passed view is not a SwipeRevealLayout this cast throws
      // ClassCastException before any later lookup runs.
      SwipeRevealLayout container = (SwipeRevealLayout) rootView;

      id = R.id.containerAvatar;
      CardView containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerItem;
      ConstraintLayout containerItem = rootView.findViewById(id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.creationDate;
      TextView creationDate = rootView.findViewById(id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = rootView.findViewById(id);
      if (members == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      return new ItemCommunityBinding((SwipeRevealLayout) rootView, buttonDelete, buttonEdit,
          buttonFollowupIcon, buttonFollowupText, communityIcon, container, containerAvatar,
          containerItem, creationDate, members, name, next);
    }
    // Lookups run in a fixed order and stop at the first miss. For example, if only the name view
    // is absent, id is R.id.name and the message ends with its resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
