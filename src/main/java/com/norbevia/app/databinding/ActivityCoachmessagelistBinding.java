/*
 * Holds typed references to the coach message list screen's views: a FrameLayout that hosts a
 * fragment, the toolbar ConstraintLayout, and the toolbar's back ImageView and title TextView. A
 * subclass finds these views and passes them to the protected constructor. The constructor gives
 * the root to ViewDataBinding and then stores each view in a final field.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCoachmessagelistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  protected ActivityCoachmessagelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment,
      ConstraintLayout toolbar,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
