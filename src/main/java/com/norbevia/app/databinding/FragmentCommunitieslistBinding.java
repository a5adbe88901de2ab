/*
 * Holds typed references to the views of one inflated layout: a CoordinatorLayout root, a toolbar
 * ConstraintLayout with two ImageViews, a SwipeRefreshLayout, a RecyclerView and a placeholder
 * TextView. The concrete subclass finds these views and passes them to the protected constructor.
 * The base ViewDataBinding keeps the root, the binding component and the local field count.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentCommunitieslistBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView emptyCommunityPlaceholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarAddCommunity;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * Each field is final and set only here, so it points at the views of this one inflated layout
   * for the binding's whole life.
   */
  protected FragmentCommunitieslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      TextView emptyCommunityPlaceholder,
      RecyclerView recycler,
      SwipeRefreshLayout swipeContainer,
      ConstraintLayout toolbar,
      ImageView toolbarAddCommunity,
      ImageView toolbarIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyCommunityPlaceholder = emptyCommunityPlaceholder;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.toolbarAddCommunity = toolbarAddCommunity;
    this.toolbarIcon = toolbarIcon;
  }
}
