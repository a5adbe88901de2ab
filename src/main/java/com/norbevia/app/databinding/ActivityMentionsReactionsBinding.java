/*
 * Exposes the mentions/reactions screen's empty-state text, list, pull-to-refresh container and
 * back button as final fields. The concrete subclass resolves each view from the layout and passes
 * them in through the constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMentionsReactionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyListPlaceholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters come in alphabetical order of field name. A subclass has to pass its looked-up
   * views in exactly this order.
   */
  protected ActivityMentionsReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyListPlaceholder,
      RecyclerView recycler,
      SwipeRefreshLayout swipeContainer,
      ImageView toolbarBack) {
    // The root view and local field count go to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListPlaceholder = emptyListPlaceholder;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.toolbarBack = toolbarBack;
  }
}
