/*
 * Gives typed access to the comment input area of community_comment_container: the mention-aware
 * text field, the send, photo and GIF buttons, the mentions list, the frame and separator, and a
 * nested binding for the attached-resource preview. Construction stores each reference and links
 * the nested binding to this one. The inflate and bind overloads all resolve to the library's
 * inflateInternal or bind with this layout id. They pass DataBindingUtil's default component when
 * none is given.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class CommunityCommentContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addGif;

  @NonNull
  public final ImageView addMorePhoto;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final FrameLayout commentFrame;

  @NonNull
  public final MentionsEditText inputMessage;

  @NonNull
  public final RecyclerView mentionsRecycler;

  /**
   * Binding of an included layout rather than a plain view, so the preview's own views are reached
   * through this nested object.
   */
  @NonNull
  public final ItemCommunityPostResourceBinding resourcePreview;

  @NonNull
  public final View separator;

  /**
   * The subclass passes these parameters positionally from its bindings array, so any reordering
   * here must be matched there.
   */
  protected CommunityCommentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addGif, ImageView addMorePhoto, ImageView buttonSend,
      ConstraintLayout commentContainer, FrameLayout commentFrame, MentionsEditText inputMessage,
      RecyclerView mentionsRecycler, ItemCommunityPostResourceBinding resourcePreview,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGif = addGif;
    this.addMorePhoto = addMorePhoto;
    this.buttonSend = buttonSend;
    this.commentContainer = commentContainer;
    this.commentFrame = commentFrame;
    this.inputMessage = inputMessage;
    this.mentionsRecycler = mentionsRecycler;
    this.resourcePreview = resourcePreview;
    // Registers this binding as the container of resourcePreview, so rebind requests raised by the
    // nested binding are routed through this one. It comes after the field assignment because it
    // reads this.resourcePreview.
    setContainedBinding(this.resourcePreview);
    this.separator = separator;
  }

  @NonNull
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityCommentContainerBinding>inflateInternal(inflater, R.layout.community_comment_container, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root is detached and the caller adds it to
    // a hierarchy.
    return ViewDataBinding.<CommunityCommentContainerBinding>inflateInternal(inflater, R.layout.community_comment_container, null, false, component);
  }

  public static CommunityCommentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityCommentContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from community_comment_container.
    return (CommunityCommentContainerBinding)bind(component, view, R.layout.community_comment_container);
  }
}
