/*
 * Holds references to two TextViews of one list item layout, filled once by the subclass.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNutritionFoodLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView foodName;

  /**
   * The amount view comes before the name view, so callers must pass them in this order.
   */
  protected ItemNutritionFoodLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount,
      TextView foodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.foodName = foodName;
  }
}
