/*
 * Gives typed access to the item_exercisedetail_entry layout: a LinearLayout root with two
 * TextViews and two plain View fields for the elements identified as workout_top_line and
 * workout_bottom_line. inflate creates the layout detached, optionally adds it to a parent, and
 * passes it to bind. bind looks up each ID in turn and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemExercisedetailEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView timeSet;

  /**
   * Typed as View, so a view of any class declared under this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View workoutBottomLine;

  @NonNull
  public final View workoutTopLine;

  private ItemExercisedetailEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView timeSet, @NonNull View workoutBottomLine,
      @NonNull View workoutTopLine) {
    this.rootView = rootView;
    this.description = description;
    this.timeSet = timeSet;
    this.workoutBottomLine = workoutBottomLine;
    this.workoutTopLine = workoutTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExercisedetailEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation, so a null parent is allowed only when
   * attachToParent is false.
   */
  @NonNull
  public static ItemExercisedetailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercisedetail_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExercisedetailEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing ID on failure.
    int id;
    // Lookups run in the order description, time_set, workout_bottom_line, workout_top_line; the
    // first one that returns null ends the block and is the one reported.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.time_set;
      TextView timeSet = rootView.findViewById(id);
      if (timeSet == null) {
        break missingId;
      }

      id = R.id.workout_bottom_line;
      View workoutBottomLine = rootView.findViewById(id);
      if (workoutBottomLine == null) {
        break missingId;
      }

      id = R.id.workout_top_line;
      View workoutTopLine = rootView.findViewById(id);
      if (workoutTopLine == null) {
        break missingId;
      }

      return new ItemExercisedetailEntryBinding((LinearLayout) rootView, description, timeSet,
          workoutBottomLine, workoutTopLine);
    }
    // getResourceName gives the readable name for the stored ID so the message can state it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
