/*
 * Declares the typed view fields of the view_calendar data-binding layout: previous and next arrow
 * images, a title, a header row, a RecyclerView and the ConstraintLayout table. The subclass fills
 * these fields from the views found in the inflated layout. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.view_calendar, and both bind overloads go through
 * ViewDataBinding.bind with that same layout id. DataBindingUtil's default component is supplied
 * whenever the caller gives none.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class ViewCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendarNext;

  @NonNull
  public final ImageView calendarPrevious;

  @NonNull
  public final ConstraintLayout calendarTable;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its tracking of observed fields.
   */
  protected ViewCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendarNext, ImageView calendarPrevious, ConstraintLayout calendarTable,
      TextView calendarTitle, LinearLayout containerHeader, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarNext = calendarNext;
    this.calendarPrevious = calendarPrevious;
    this.calendarTable = calendarTable;
    this.calendarTitle = calendarTitle;
    this.containerHeader = containerHeader;
    this.recycler = recycler;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers of this overload need no component
    // of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ViewCalendarBinding>inflateInternal(inflater, R.layout.view_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ViewCalendarBinding>inflateInternal(inflater, R.layout.view_calendar, null, false, component);
  }

  public static ViewCalendarBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the view_calendar layout.
    return (ViewCalendarBinding)bind(component, view, R.layout.view_calendar);
  }
}
