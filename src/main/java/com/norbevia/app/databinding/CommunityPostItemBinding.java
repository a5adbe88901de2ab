/*
 * Holds direct references to the views of the community_post_item layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each required child by id in a fixed order and creates the object only when all of
 * them are found. The nested preview view is wrapped in its own UrlPreviewBinding, so callers
 * reach its children through that binding. All fields are final once built, and getRoot returns
 * the ConstraintLayout that the lookups ran against.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.CarouselIndicatorView;
import com.synnapps.carouselview.CarouselView;

public final class CommunityPostItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout only after every child lookup
   * succeeds, so a layout whose top element is another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final CarouselIndicatorView carouselIndicator;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final CheckBox likeIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView options;

  /**
   * Holds the nested binding for the included preview view rather than the raw View, so the
   * preview's own children are reached through this field.
   */
  @NonNull
  public final UrlPreviewBinding preview;

  @NonNull
  public final TextView previousComments;

  @NonNull
  public final View separator;

  @NonNull
  public final View thinSeparator;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself stores them without checks.
   */
  private CommunityPostItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull CardView cardView, @NonNull CarouselView carousel,
      @NonNull CarouselIndicatorView carouselIndicator, @NonNull TextView comment,
      @NonNull LinearLayout commentContainer, @NonNull ImageView commentIcon,
      @NonNull TextView content, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView date, @NonNull TextView like, @NonNull LinearLayout likeContainer,
      @NonNull CheckBox likeIcon, @NonNull TextView name, @NonNull ImageView options,
      @NonNull UrlPreviewBinding preview, @NonNull TextView previousComments,
      @NonNull View separator, @NonNull View thinSeparator) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardView = cardView;
    this.carousel = carousel;
    this.carouselIndicator = carouselIndicator;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.commentIcon = commentIcon;
    this.content = content;
    this.contentContainer = contentContainer;
    this.date = date;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.name = name;
    this.options = options;
    this.preview = preview;
    this.previousComments = previousComments;
    this.separator = separator;
    this.thinSeparator = thinSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated root as the value handed to
    // bind, because LayoutInflater.inflate with attach set to true returns the parent instead. The
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.community_post_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPostItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each break leaves this block, skips the constructor and lands on the exception below. The
    // checks run in field order, so if both date and name were absent, only date would be
    // reported.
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

      id = R.id.carousel;
      CarouselView carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carouselIndicator;
      CarouselIndicatorView carouselIndicator = rootView.findViewById(id);
      if (carouselIndicator == null) {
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

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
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

      id = R.id.likeIcon;
      CheckBox likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.preview;
      View preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }
      // The preview is bound as soon as it is found, before previousComments, separator and
      // thinSeparator are looked up.
      UrlPreviewBinding binding_preview = UrlPreviewBinding.bind(preview);

      id = R.id.previousComments;
      TextView previousComments = rootView.findViewById(id);
      if (previousComments == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.thinSeparator;
      View thinSeparator = rootView.findViewById(id);
      if (thinSeparator == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new CommunityPostItemBinding((ConstraintLayout) rootView, avatar, cardView, carousel,
          carouselIndicator, comment, commentContainer, commentIcon, content, contentContainer,
          date, like, likeContainer, likeIcon, name, options, binding_preview, previousComments,
          separator, thinSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing date view
    // therefore yields a message ending in the full name of the date id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
