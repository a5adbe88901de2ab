/*
 * Holds references to the views of the community_users_item layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and passes the root to bind. bind
 * searches the root's tree for thirteen required children by id, one at a time and in field order.
 * It builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing id, so one absent view makes the whole binding fail.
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

import com.norbevia.app.R;

public final class CommunityUsersItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout after all lookups, so any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView postImage;

  /**
   * Reached only through bind, which has already rejected null views, so every field is non-null
   * after construction.
   */
  private CommunityUsersItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull CardView cardView, @NonNull TextView comment,
      @NonNull LinearLayout commentContainer, @NonNull ImageView commentIcon,
      @NonNull TextView content, @NonNull TextView date, @NonNull ImageView imageView2,
      @NonNull ImageView imageView4, @NonNull TextView like, @NonNull LinearLayout likeContainer,
      @NonNull TextView name, @NonNull ImageView postImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardView = cardView;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.commentIcon = commentIcon;
    this.content = content;
    this.date = date;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.like = like;
    this.likeContainer = likeContainer;
    this.name = name;
    this.postImage = postImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the returned view; LayoutInflater.inflate with attach
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.community_users_item, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityUsersItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it always holds the id that a break will report.
    int id;
    // Any break jumps past the return to the exception. Because lookups run in order, a layout
    // lacking both imageView2 and postImage reports only imageView2.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_container;
      LinearLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = rootView.findViewById(id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new CommunityUsersItemBinding((ConstraintLayout) rootView, avatar, cardView, comment,
          commentContainer, commentIcon, content, date, imageView2, imageView4, like, likeContainer,
          name, postImage);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
