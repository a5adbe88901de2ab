/*
 * Gives screen code final references to seven views of one layout: a coordinator root, a
 * RecyclerView, a text view for the empty state, and toolbar image and title views. A subclass
 * finds the views once and passes them in, and the binding component, root and observed-field
 * count go up to ViewDataBinding.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarAdd;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarCompare;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Views arrive in field order; the subclass chooses which array slot feeds each one.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      TextView empty,
      RecyclerView recycler,
      ImageView toolbarAdd,
      ImageView toolbarBack,
      ImageView toolbarCompare,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.empty = empty;
    this.recycler = recycler;
    this.toolbarAdd = toolbarAdd;
    this.toolbarBack = toolbarBack;
    this.toolbarCompare = toolbarCompare;
    this.toolbarTitle = toolbarTitle;
  }
}
