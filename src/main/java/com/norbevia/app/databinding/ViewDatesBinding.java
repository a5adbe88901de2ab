/*
 * Declares typed fields for the view_dates data-binding layout: three LinearLayout groups for the
 * previous, current and next dates, each with a day TextView and a name TextView. The subclass
 * supplies these nine views from its mapped view array. The static inflate and bind overloads hand
 * off to ViewDataBinding with R.layout.view_dates, supplying DataBindingUtil's default component
 * when the caller gives none. The root is not exposed as a field.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ViewDatesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout datesCurrent;

  @NonNull
  public final TextView datesCurrentDay;

  @NonNull
  public final TextView datesCurrentName;

  @NonNull
  public final LinearLayout datesNext;

  @NonNull
  public final TextView datesNextDay;

  @NonNull
  public final TextView datesNextName;

  @NonNull
  public final LinearLayout datesPrevious;

  @NonNull
  public final TextView datesPreviousDay;

  @NonNull
  public final TextView datesPreviousName;

  /**
   * Parameters arrive grouped as current, then next, then previous, so an implementation must pass
   * views in this order. _localFieldCount goes to ViewDataBinding to size its field tracking.
   */
  protected ViewDatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout datesCurrent, TextView datesCurrentDay, TextView datesCurrentName,
      LinearLayout datesNext, TextView datesNextDay, TextView datesNextName,
      LinearLayout datesPrevious, TextView datesPreviousDay, TextView datesPreviousName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datesCurrent = datesCurrent;
    this.datesCurrentDay = datesCurrentDay;
    this.datesCurrentName = datesCurrentName;
    this.datesNext = datesNext;
    this.datesNextDay = datesNextDay;
    this.datesNextName = datesNextName;
    this.datesPrevious = datesPrevious;
    this.datesPreviousDay = datesPreviousDay;
    this.datesPreviousName = datesPreviousName;
  }

  @NonNull
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form handles attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the root to root only when attachToRoot is true.
    return ViewDataBinding.<ViewDatesBinding>inflateInternal(inflater, R.layout.view_dates, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, leaving the root detached.
    return ViewDataBinding.<ViewDatesBinding>inflateInternal(inflater, R.layout.view_dates, null, false, component);
  }

  public static ViewDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, which requires the view to come from view_dates.
    return (ViewDatesBinding)bind(component, view, R.layout.view_dates);
  }
}
