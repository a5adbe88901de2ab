/*
 * Holds references to a placeholder TextView and a RecyclerView from one inflated layout, set once
 * by the subclass.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NutritionFoodlogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView placeholder;

  @NonNull
  public final RecyclerView recycler;

  protected NutritionFoodlogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView placeholder,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.recycler = recycler;
  }
}
