/*
 * Exposes the views of an image viewer screen (a share icon, a back icon, a title and a
 * BigImageView) as final fields filled once at construction.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.piasy.biv.view.BigImageView;

public abstract class ActivityViewerImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final BigImageView viewer;

  /**
   * The viewer argument is typed as the library's BigImageView, so the view at that id must be a
   * BigImageView or a subclass, or the cast in the subclass fails.
   */
  protected ActivityViewerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView share,
      ImageView toolbarBack,
      TextView toolbarTitle,
      BigImageView viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.share = share;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.viewer = viewer;
  }
}
