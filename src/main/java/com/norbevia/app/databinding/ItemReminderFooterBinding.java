/*
 * Wraps an inflated item_reminder_footer layout whose ConstraintLayout root holds a submit text
 * button, its icon and a loading spinner. Either inflate overload creates the footer and routes it
 * to bind. bind resolves all three children by id and throws on the first one missing, so callers
 * can use every field without null checks.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemReminderFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final ImageView buttonSubmitIcon;

  @NonNull
  public final ProgressBar loading;

  private ItemReminderFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSubmit, @NonNull ImageView buttonSubmitIcon,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.buttonSubmitIcon = buttonSubmitIcon;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the footer itself. The parent argument only shapes its
    // layout params, and attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_reminder_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If buttonSubmit is found but buttonSubmitIcon is not, id
    // still holds buttonSubmitIcon's id and loading is never searched for.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.buttonSubmit;
      TextView buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.buttonSubmitIcon;
      ImageView buttonSubmitIcon = rootView.findViewById(id);
      if (buttonSubmitIcon == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new ItemReminderFooterBinding((ConstraintLayout) rootView, buttonSubmit,
          buttonSubmitIcon, loading);
    }
    // The missing id is converted to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
