/*
 * References each identified view of the nutrition screen. These include a placeholder with a
 * connect button, and a main area with tabs, a SimplifiedDatesView and a frame for a fragment.
 * Static factories inflate activity_nutrition or bind to an existing copy of it, all ending in the
 * ViewDataBinding helpers with that one layout id. A subclass finds the views and passes them to
 * the protected constructor. The fields are final, so a binding keeps pointing at the views of the
 * layout it was created from.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.SimplifiedDatesView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityNutritionBinding extends ViewDataBinding {
  @NonNull
  public final Button connectNutritionData;

  @NonNull
  public final FrameLayout containerFragment;

  /**
   * A project view type. The layout must declare this exact class at this id, or the subclass's
   * cast fails.
   */
  @NonNull
  public final SimplifiedDatesView cvDatesView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout notConnectedPlaceholder;

  @NonNull
  public final ConstraintLayout nutritionMain;

  /**
   * Its id comes from a different R class than most views here, as the subclass's id map shows.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Arguments follow field order, and the subclass reorders its slot array to match, so adding a
   * view means changing both lists together.
   */
  protected ActivityNutritionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectNutritionData, FrameLayout containerFragment, SimplifiedDatesView cvDatesView,
      ImageView icon, ConstraintLayout notConnectedPlaceholder, ConstraintLayout nutritionMain,
      TabLayout tabs, TextView textView4, TextView title, TextView titleToolbar,
      ConstraintLayout toolbar, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectNutritionData = connectNutritionData;
    this.containerFragment = containerFragment;
    this.cvDatesView = cvDatesView;
    this.icon = icon;
    this.notConnectedPlaceholder = notConnectedPlaceholder;
    this.nutritionMain = nutritionMain;
    this.tabs = tabs;
    this.textView4 = textView4;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated path still takes an explicit component object. The three-argument form passes
   * the default component into it.
   */
  @NonNull
  @Deprecated
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNutritionBinding>inflateInternal(inflater, R.layout.activity_nutrition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNutritionBinding>inflateInternal(inflater, R.layout.activity_nutrition, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_nutrition. The lookup is keyed on that
   * layout id and the result is cast to this type.
   */
  @NonNull
  public static ActivityNutritionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNutritionBinding)bind(component, view, R.layout.activity_nutrition);
  }
}
