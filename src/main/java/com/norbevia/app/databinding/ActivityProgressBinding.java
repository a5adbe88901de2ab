/*
 * Holds the progress screen's fragment container, back button and title as final fields. A
 * subclass resolves them from the inflated layout and passes them to the constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters are in alphabetical field order, which a subclass must match.
   */
  protected ActivityProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    // The base class is set up with the root and field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
