/*
 * Holds the progress-history screen's CalendarView, back button and title as final fields.
 * CalendarView comes from the app's own presentation package, not from android.widget.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.presentation.front.view.CalendarView;

public abstract class ActivityProgresshistoryBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView historyCalendar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass must pass the looked-up views in this parameter order: calendar, back button,
   * title.
   */
  protected ActivityProgresshistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView historyCalendar,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    // The root and field count reach ViewDataBinding before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.historyCalendar = historyCalendar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
