/*
 * Holds references to a TextView and a RecyclerView from one inflated layout, set once by the
 * subclass's constructor call.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuBodyBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RecyclerView recycler;

  protected MenuBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.recycler = recycler;
  }
}
