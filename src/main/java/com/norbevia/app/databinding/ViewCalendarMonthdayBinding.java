/*
 * Binds the view_calendar_monthday layout, a FrameLayout root holding one TextView exposed as day.
 * The inflate overloads inflate the layout and pass it to bind, which finds day once and throws
 * with its resource name if it is missing.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ViewCalendarMonthdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView day;

  private ViewCalendarMonthdayBinding(@NonNull FrameLayout rootView, @NonNull TextView day) {
    this.rootView = rootView;
    this.day = day;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarMonthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarMonthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; a true attachToParent adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_calendar_monthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarMonthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With day as the only required view, a break always means day was not found.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewCalendarMonthdayBinding((FrameLayout) rootView, day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
