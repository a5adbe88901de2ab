/*
 * Keeps typed references to the views of a list screen (a back icon, a title, a RecyclerView and
 * an empty-state text view), so callers can use them without searching by id.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityResourcelistBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters arrive in alphabetical field order, which differs from their slot order in the
   * implementation's id map.
   */
  protected ActivityResourcelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty,
      RecyclerView recycler,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
