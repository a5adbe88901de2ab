/*
 * Wraps an inflated item_progress_entry layout with a LinearLayout root and holds references to
 * its bars, text views, icon and the last-week containers. inflate creates the row, optionally
 * adds it to a parent, and hands it to bind. bind resolves every child by id in a fixed order and
 * either returns a fully populated binding or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemProgressEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barEmpty;

  @NonNull
  public final View barFilled;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lastWeek;

  @NonNull
  public final LinearLayout lastWeekDays;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView title;

  private ItemProgressEntryBinding(@NonNull LinearLayout rootView, @NonNull View barEmpty,
      @NonNull View barFilled, @NonNull TextView counter, @NonNull ImageView icon,
      @NonNull LinearLayout lastWeek, @NonNull LinearLayout lastWeekDays, @NonNull TextView month,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barEmpty = barEmpty;
    this.barFilled = barFilled;
    this.counter = counter;
    this.icon = icon;
    this.lastWeek = lastWeek;
    this.lastWeekDays = lastWeekDays;
    this.month = month;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the
    // return value the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_progress_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressEntryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out of this block with id left on
    // that view. For example, with barEmpty and barFilled present but counter missing, the checks
    // stop at counter and the later lookups are never tried.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.barEmpty;
      View barEmpty = rootView.findViewById(id);
      if (barEmpty == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.barFilled;
      View barFilled = rootView.findViewById(id);
      if (barFilled == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.lastWeek;
      LinearLayout lastWeek = rootView.findViewById(id);
      if (lastWeek == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.lastWeekDays;
      LinearLayout lastWeekDays = rootView.findViewById(id);
      if (lastWeekDays == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // a ClassCastException after all the children were found.
      return new ItemProgressEntryBinding((LinearLayout) rootView, barEmpty, barFilled, counter,
          icon, lastWeek, lastWeekDays, month, title);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
