/*
 * Gives typed access to the views of the carousel_indicator_view layout: five ImageView indicators
 * and the LinearLayout that holds them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The shorter
 * overloads fill in DataBindingUtil's default component. The object returned is the concrete
 * subclass that the data binding library pairs with the layout, not this abstract type.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class CarouselIndicatorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final ImageView indicator4;

  @NonNull
  public final ImageView indicator5;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * Only stores the view references after the base constructor runs. _localFieldCount is the
   * number of observable fields the subclass watches, and the subclass passes 0 for this layout.
   */
  protected CarouselIndicatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indicator1, ImageView indicator2, ImageView indicator3, ImageView indicator4,
      ImageView indicator5, LinearLayout indicatorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.indicatorContainer = indicatorContainer;
  }

  @NonNull
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, is the parent the inflated tree
    // is added to.
    return ViewDataBinding.<CarouselIndicatorViewBinding>inflateInternal(inflater, R.layout.carousel_indicator_view, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached and its layout
    // params are not resolved against any container.
    return ViewDataBinding.<CarouselIndicatorViewBinding>inflateInternal(inflater, R.layout.carousel_indicator_view, null, false, component);
  }

  public static CarouselIndicatorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselIndicatorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated, and the cast holds only if that view came from
    // carousel_indicator_view.
    return (CarouselIndicatorViewBinding)bind(component, view, R.layout.carousel_indicator_view);
  }
}
