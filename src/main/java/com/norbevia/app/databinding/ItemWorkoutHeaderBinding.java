/*
 * Binds the item_workout_header layout, exposing its root ConstraintLayout, the guideline_v_1
 * Guideline and the tvBlockTitle TextView. inflate builds the tree and hands the root to bind,
 * which finds both children by id and throws with the resource name of the first one missing.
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

public final class ItemWorkoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final TextView tvBlockTitle;

  private ItemWorkoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineV1, @NonNull TextView tvBlockTitle) {
    this.rootView = rootView;
    this.guidelineV1 = guidelineV1;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_workout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutHeaderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The guideline id comes from com.norbevia.app.R and tvBlockTitle from the coachcatalystlive
      // R class. The guideline is checked first, so when both are missing the message names
      // guideline_v_1.
      id = R.id.guideline_v_1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.tvBlockTitle;
      TextView tvBlockTitle = rootView.findViewById(id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemWorkoutHeaderBinding((ConstraintLayout) rootView, guidelineV1, tvBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
