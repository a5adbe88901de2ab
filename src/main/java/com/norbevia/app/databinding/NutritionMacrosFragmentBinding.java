/*
 * Holds typed references to three views of the nutrition_macros_fragment layout and offers static
 * factories that inflate that layout or bind a tree already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.nutrition_macros_fragment. The data binding machinery then creates the concrete
 * subclass, which passes the found views up through the protected constructor. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overload that takes one.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.NutritionMacrosView;
import com.github.mikephil.charting.charts.PieChart;

public abstract class NutritionMacrosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NutritionMacrosView nutritionChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView placeholder;

  /**
   * _localFieldCount goes straight to ViewDataBinding; NutritionMacrosFragmentBindingImpl passes 0
   * because the layout observes no variables or fields.
   */
  protected NutritionMacrosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NutritionMacrosView nutritionChart, PieChart pieChart, TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nutritionChart = nutritionChart;
    this.pieChart = pieChart;
    this.placeholder = placeholder;
  }

  @NonNull
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one; the result is the same
    // as calling the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree, and attachToRoot decides whether the
    // tree is also added to root; the returned binding wraps the layout's own root either way.
    return ViewDataBinding.<NutritionMacrosFragmentBinding>inflateInternal(inflater, R.layout.nutrition_macros_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<NutritionMacrosFragmentBinding>inflateInternal(inflater, R.layout.nutrition_macros_fragment, null, false, component);
  }

  public static NutritionMacrosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionMacrosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from nutrition_macros_fragment, since bind
    // looks up the binding class by that layout id.
    return (NutritionMacrosFragmentBinding)bind(component, view, R.layout.nutrition_macros_fragment);
  }
}
