/*
 * Wraps an inflated item_progress_day layout, a LinearLayout root, and keeps direct references to
 * its day icon and day name views. Both inflate overloads end in bind, which looks up each
 * required child by id and throws if one is absent, so a returned binding has every field set.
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

public final class ItemProgressDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayName;

  private ItemProgressDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView dayIcon,
      @NonNull TextView dayName) {
    this.rootView = rootView;
    this.dayIcon = dayIcon;
    this.dayName = dayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below because
    // inflating with attach set would return the parent, not the row.
    View root = inflater.inflate(R.layout.item_progress_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressDayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id, so if dayName is
    // absent the message names dayName.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.dayIcon;
      ImageView dayIcon = rootView.findViewById(id);
      if (dayIcon == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.dayName;
      TextView dayName = rootView.findViewById(id);
      if (dayName == null) {
        break missingId;
      }

      return new ItemProgressDayBinding((LinearLayout) rootView, dayIcon, dayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
