/*
 * Declares the data-binding type for the macros_diagram_view layout, which is built from four
 * diagram item bindings (calories, carbs, fats, protein) and four separator bindings. The
 * constructor stores each included binding and registers it as contained by this one, so the
 * parent can drive the children's rebinding. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or the base bind with the macros_diagram_view layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class MacrosDiagramViewBinding extends ViewDataBinding {
  @NonNull
  public final MacrosItemDiagramBinding calories;

  @NonNull
  public final MacrosItemDiagramBinding carbs;

  @NonNull
  public final MacrosItemDiagramBinding fats;

  @NonNull
  public final MacrosItemSeparatorBinding fullDivider;

  @NonNull
  public final MacrosItemSeparatorBinding halfDivider;

  @NonNull
  public final MacrosItemSeparatorBinding mediumDivider;

  @NonNull
  public final MacrosItemSeparatorBinding plusFullDivider;

  @NonNull
  public final MacrosItemDiagramBinding protein;

  /**
   * _localFieldCount tells the base class how many local observable fields this binding tracks,
   * one slot per observed child.
   */
  protected MacrosDiagramViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MacrosItemDiagramBinding calories, MacrosItemDiagramBinding carbs,
      MacrosItemDiagramBinding fats, MacrosItemSeparatorBinding fullDivider,
      MacrosItemSeparatorBinding halfDivider, MacrosItemSeparatorBinding mediumDivider,
      MacrosItemSeparatorBinding plusFullDivider, MacrosItemDiagramBinding protein) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calories = calories;
    // Each setContainedBinding call follows its assignment, so the child registered is the one
    // just stored in the final field.
    setContainedBinding(this.calories);
    this.carbs = carbs;
    setContainedBinding(this.carbs);
    this.fats = fats;
    setContainedBinding(this.fats);
    this.fullDivider = fullDivider;
    setContainedBinding(this.fullDivider);
    this.halfDivider = halfDivider;
    setContainedBinding(this.halfDivider);
    this.mediumDivider = mediumDivider;
    setContainedBinding(this.mediumDivider);
    this.plusFullDivider = plusFullDivider;
    setContainedBinding(this.plusFullDivider);
    this.protein = protein;
    setContainedBinding(this.protein);
  }

  @NonNull
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead with the default binding component
   */
  @Deprecated
  @NonNull
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflater attaches the view to root when asked; the
    // generic parameter types the result as this binding.
    return ViewDataBinding.<MacrosDiagramViewBinding>inflateInternal(inflater, R.layout.macros_diagram_view, root, attachToRoot, component);
  }

  @NonNull
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead with the default binding component
   */
  @Deprecated
  @NonNull
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<MacrosDiagramViewBinding>inflateInternal(inflater, R.layout.macros_diagram_view, null, false, component);
  }

  @NonNull
  public static MacrosDiagramViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead with the default binding component
   */
  @Deprecated
  @NonNull
  public static MacrosDiagramViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match an already-inflated view to this binding type; the
    // cast assumes that view came from macros_diagram_view.
    return (MacrosDiagramViewBinding)bind(component, view, R.layout.macros_diagram_view);
  }
}
