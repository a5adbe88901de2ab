/*
 * Gives typed access to the item_workout_entry layout: a ConstraintLayout root with a guideline,
 * text views for title, sets/reps and icon title, and three plain views. inflate builds the tree
 * and passes its root to bind. bind looks up the children one by one in declaration order and
 * stops at the first missing id. itemCardinal is not looked up; it is the root ConstraintLayout
 * itself, so it and getRoot return the same object.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemWorkoutEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final ConstraintLayout itemCardinal;

  @NonNull
  public final TextView setsReps;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View workoutBottomLine;

  @NonNull
  public final TextView workoutIconTitle;

  @NonNull
  public final View workoutTopLine;

  private ItemWorkoutEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineV1, @NonNull ConstraintLayout itemCardinal,
      @NonNull TextView setsReps, @NonNull TextView title, @NonNull View viewBottomSpace,
      @NonNull View workoutBottomLine, @NonNull TextView workoutIconTitle,
      @NonNull View workoutTopLine) {
    this.rootView = rootView;
    this.guidelineV1 = guidelineV1;
    this.itemCardinal = itemCardinal;
    this.setsReps = setsReps;
    this.title = title;
    this.viewBottomSpace = viewBottomSpace;
    this.workoutBottomLine = workoutBottomLine;
    this.workoutIconTitle = workoutIconTitle;
    this.workoutTopLine = workoutTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_workout_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutEntryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and only the first absent view is reported. If both sets_reps
    // and workout_top_line are missing, the message names sets_reps because that lookup comes
    // first.
    missingId: {
      id = R.id.guideline_v_1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup, so it cannot be missing; a root that is
      // not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout itemCardinal = (ConstraintLayout) rootView;

      id = com.norbevia.coachcatalystlive.R.id.sets_reps;
      TextView setsReps = rootView.findViewById(id);
      if (setsReps == null) {
        break missingId;
      }

      // title uses the androidx.media R id while the neighbouring children use the
      // coachcatalystlive R class; each must match the id actually set in the layout.
      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.viewBottomSpace;
      View viewBottomSpace = rootView.findViewById(id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.workout_bottom_line;
      View workoutBottomLine = rootView.findViewById(id);
      if (workoutBottomLine == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.workout_icon_title;
      TextView workoutIconTitle = rootView.findViewById(id);
      if (workoutIconTitle == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.workout_top_line;
      View workoutTopLine = rootView.findViewById(id);
      if (workoutTopLine == null) {
        break missingId;
      }

      // Nine references reach the constructor, with the root passed twice, as rootView and as
      // itemCardinal.
      return new ItemWorkoutEntryBinding((ConstraintLayout) rootView, guidelineV1, itemCardinal,
          setsReps, title, viewBottomSpace, workoutBottomLine, workoutIconTitle, workoutTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
