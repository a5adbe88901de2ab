/*
 * Wraps one streak item layout, a LinearLayout holding two TextViews for the day count, a share
 * ImageView and a title. It uses plain view binding with no observable state. The inflate
 * overloads always inflate detached and then call bind. bind resolves each child with findViewById
 * and returns the binding only when all four are found. If one is missing, bind throws
 * NullPointerException naming the first id not found, in the order days, daysInARow, shareStreaks,
 * title.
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

public final class ProgressItemStreaksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView daysInARow;

  @NonNull
  public final ImageView shareStreaks;

  @NonNull
  public final TextView title;

  private ProgressItemStreaksBinding(@NonNull LinearLayout rootView, @NonNull TextView days,
      @NonNull TextView daysInARow, @NonNull ImageView shareStreaks, @NonNull TextView title) {
    this.rootView = rootView;
    this.days = days;
    this.daysInARow = daysInARow;
    this.shareStreaks = shareStreaks;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemStreaksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the view by hand, so the inflated root is returned
    // instead of the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_item_streaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemStreaksBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the labeled block leaves id naming
    // the view that was missing.
    missingId: {
      id = R.id.days;
      TextView days = rootView.findViewById(R.id.days);
      if (days == null) {
        break missingId;
      }

      id = R.id.daysInARow;
      TextView daysInARow = rootView.findViewById(R.id.daysInARow);
      if (daysInARow == null) {
        break missingId;
      }

      id = R.id.shareStreaks;
      ImageView shareStreaks = rootView.findViewById(R.id.shareStreaks);
      if (shareStreaks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new ProgressItemStreaksBinding((LinearLayout) rootView, days, daysInARow,
          shareStreaks, title);
    }
    // getResourceName returns the full package:type/entry name, which makes the exception text
    // point to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
