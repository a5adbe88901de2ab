/*
 * Holds typed references for a screen with a share icon, a back icon, a title and a FrameLayout
 * container, so callers use these final fields instead of looking views up by id.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityViewerPdfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments follow field order, so the container comes first even though it is the last slot in
   * the implementation's id map.
   */
  protected ActivityViewerPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ImageView share,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.share = share;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
