/*
 * Holds typed references to the connected-apps screen's two RecyclerViews, one for connected and
 * one for available entries, plus the toolbar back ImageView. The protected constructor gives the
 * root to ViewDataBinding and stores the three views in final fields. Both lists share a type, so
 * only argument order tells them apart.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityConnectedAppsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView availableRecycler;

  @NonNull
  public final RecyclerView connectedRecycler;

  @NonNull
  public final ImageView toolbarBack;

  protected ActivityConnectedAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView availableRecycler,
      RecyclerView connectedRecycler,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableRecycler = availableRecycler;
    this.connectedRecycler = connectedRecycler;
    this.toolbarBack = toolbarBack;
  }
}
