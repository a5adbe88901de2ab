/*
 * Holds the metric screen's list, add and back buttons and title text as final fields. A subclass
 * fills them once from the inflated layout.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMetricBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarAdd;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Views arrive in alphabetical field order: recycler, toolbarAdd, toolbarBack, toolbarTitle. A
   * subclass must keep that order when passing them.
   */
  protected ActivityMetricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      ImageView toolbarAdd,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    // The base class keeps the root and the local field count; only then are the view references
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarAdd = toolbarAdd;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
