/*
 * Exposes every identified view of the publish_post layout as a public final field: toolbar
 * controls, author avatar and name, the rich text editor, the photo and GIF buttons, the publish
 * button with its progress indicator, a recycler and a GIF list. The static factories inflate
 * publish_post or bind an existing tree through ViewDataBinding. Those without a component use
 * DataBindingUtil.getDefaultComponent(). PublishPostBindingImpl maps the inflated views into an
 * array and passes them, in constructor parameter order, to the protected constructor. An included
 * image picker layout is bound separately in that subclass and has no field here.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.GifListView;
import com.linkedin.android.spyglass.ui.RichEditorView;

public abstract class PublishPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addGif;

  @NonNull
  public final ImageView addMorePhoto;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cardView;

  /**
   * The layout root, which PublishPostBindingImpl takes from slot 0.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final GifListView gifListView;

  @NonNull
  public final TextView name;

  /**
   * A RichEditorView rather than an EditText, so text is read and written through that view's own
   * API.
   */
  @NonNull
  public final RichEditorView postText;

  @NonNull
  public final Button publish;

  @NonNull
  public final FrameLayout publishFrame;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters are in alphabetical order by field name, not layout order; PublishPostBindingImpl
   * must pass its array slots in exactly this sequence, or views get swapped or the casts fail.
   */
  protected PublishPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addGif, ImageView addMorePhoto, ImageView avatar, CardView cardView,
      CoordinatorLayout container, GifListView gifListView, TextView name,
      RichEditorView postText, Button publish, FrameLayout publishFrame, RecyclerView recycler,
      View separator, ProgressBar submitIndicator, TextView title, ConstraintLayout toolbar,
      ImageView toolbarBack) {
    // The local field count goes to ViewDataBinding unchanged; the subclass passes 0 because no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGif = addGif;
    this.addMorePhoto = addMorePhoto;
    this.avatar = avatar;
    this.cardView = cardView;
    this.container = container;
    this.gifListView = gifListView;
    this.name = name;
    this.postText = postText;
    this.publish = publish;
    this.publishFrame = publishFrame;
    this.recycler = recycler;
    this.separator = separator;
    this.submitIndicator = submitIndicator;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so behaviour matches the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<PublishPostBinding>inflateInternal(inflater, R.layout.publish_post, root, attachToRoot, component);
  }

  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root in a container.
    return ViewDataBinding.<PublishPostBinding>inflateInternal(inflater, R.layout.publish_post, null, false, component);
  }

  /**
   * Delegates with the default component; the view passed in must be the root of a publish_post
   * tree.
   */
  public static PublishPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from publish_post, since the binding class is chosen by
    // that layout id.
    return (PublishPostBinding)bind(component, view, R.layout.publish_post);
  }
}
