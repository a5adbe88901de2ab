/*
 * Plain view binding for one community comment row. It finds each required child of the
 * community_comment_item layout, wraps the included URL preview in its own UrlPreviewBinding, and
 * exposes these as final fields, with the ConstraintLayout root returned by getRoot. Both inflate
 * overloads inflate the layout and then go through bind, so every instance passes the same checks.
 * bind stops at the first absent view and puts its resource name in a NullPointerException, so a
 * layout that drops or renames an id fails at binding time rather than at first use.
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
import com.synnapps.carouselview.CarouselView;

public final class CommunityCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountOfLikes;

  @NonNull
  public final CarouselView commentCarrousel;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final ConstraintLayout commentsContentContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView likeComment;

  @NonNull
  public final ImageView likeIndicator;

  @NonNull
  public final ConstraintLayout likesContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ImageView postImage;

  /**
   * Nested binding for the included URL preview layout, built in bind from the view that carries
   * the previewOnComment id.
   */
  @NonNull
  public final UrlPreviewBinding previewOnComment;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private CommunityCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountOfLikes, @NonNull CarouselView commentCarrousel,
      @NonNull View commentDivider, @NonNull ConstraintLayout commentsContentContainer,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView content, @NonNull TextView date,
      @NonNull TextView likeComment, @NonNull ImageView likeIndicator,
      @NonNull ConstraintLayout likesContainer, @NonNull TextView name, @NonNull ImageView options,
      @NonNull ImageView postImage, @NonNull UrlPreviewBinding previewOnComment) {
    this.rootView = rootView;
    this.amountOfLikes = amountOfLikes;
    this.commentCarrousel = commentCarrousel;
    this.commentDivider = commentDivider;
    this.commentsContentContainer = commentsContentContainer;
    this.constraintLayout2 = constraintLayout2;
    this.content = content;
    this.date = date;
    this.likeComment = likeComment;
    this.likeIndicator = likeIndicator;
    this.likesContainer = likesContainer;
    this.name = name;
    this.options = options;
    this.postImage = postImage;
    this.previewOnComment = previewOnComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view afterwards,
    // so bind receives the row's root rather than the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCommentItemBinding bind(@NonNull View rootView) {
    // id is set to each id just before its lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup that returns null breaks out to the throw below this block. Reaching the return
    // means all fourteen views were found.
    missingId: {
      id = R.id.amountOfLikes;
      // findViewById searches rootView and its descendants; if an id repeats in the row, the first
      // match is used.
      TextView amountOfLikes = rootView.findViewById(R.id.amountOfLikes);
      if (amountOfLikes == null) {
        break missingId;
      }

      id = R.id.commentCarrousel;
      CarouselView commentCarrousel = rootView.findViewById(R.id.commentCarrousel);
      if (commentCarrousel == null) {
        break missingId;
      }

      id = R.id.commentDivider;
      View commentDivider = rootView.findViewById(R.id.commentDivider);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.commentsContentContainer;
      ConstraintLayout commentsContentContainer = rootView.findViewById(R.id.commentsContentContainer);
      if (commentsContentContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.likeComment;
      TextView likeComment = rootView.findViewById(R.id.likeComment);
      if (likeComment == null) {
        break missingId;
      }

      id = R.id.likeIndicator;
      ImageView likeIndicator = rootView.findViewById(R.id.likeIndicator);
      if (likeIndicator == null) {
        break missingId;
      }

      id = R.id.likesContainer;
      ConstraintLayout likesContainer = rootView.findViewById(R.id.likesContainer);
      if (likesContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = rootView.findViewById(R.id.options);
      if (options == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = rootView.findViewById(R.id.postImage);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.previewOnComment;
      View previewOnComment = rootView.findViewById(R.id.previewOnComment);
      if (previewOnComment == null) {
        break missingId;
      }
      // The included layout's root is the view with the previewOnComment id, and the nested
      // binding is built on that view.
      UrlPreviewBinding binding_previewOnComment = UrlPreviewBinding.bind(previewOnComment);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommunityCommentItemBinding((ConstraintLayout) rootView, amountOfLikes,
          commentCarrousel, commentDivider, commentsContentContainer, constraintLayout2, content,
          date, likeComment, likeIndicator, likesContainer, name, options, postImage,
          binding_previewOnComment);
    }
    // Example: if the date TextView is absent, the lookups stop at date with id equal to
    // R.id.date. The message then ends with the full name getResourceName returns for it, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
