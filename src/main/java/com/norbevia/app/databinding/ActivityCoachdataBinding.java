/*
 * Holds typed references to the coach data screen's fragment container FrameLayout and its toolbar
 * back ImageView. A subclass finds both views, and the protected constructor hands the root to
 * ViewDataBinding before storing them in final fields.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCoachdataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ImageView toolbarBack;

  protected ActivityCoachdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.toolbarBack = toolbarBack;
  }
}
