/*
 * Holds direct references to the views of the item_exercise_entry layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which always end in bind, or passes an already inflated view to bind directly. bind
 * resolves each required child by ID, stops at the first one that is absent and throws a
 * NullPointerException naming it, so any instance it returns has every field set. The root and
 * parentLayout are the same LinearLayout object, while the other fields are found by ID from that
 * root.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemExerciseEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a LinearLayout or the casts in bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionGroup;

  @NonNull
  public final ConstraintLayout editPerformance;

  @NonNull
  public final TextView exerciseIconTitle;

  @NonNull
  public final ImageView iconReload;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final ImageView inputMessageBackground;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView save;

  @NonNull
  public final TextView setsReps;

  @NonNull
  public final TextView timeSet;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes views only after each lookup has
   * succeeded.
   */
  private ItemExerciseEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonAdd,
      @NonNull TextView description, @NonNull LinearLayout descriptionGroup,
      @NonNull ConstraintLayout editPerformance, @NonNull TextView exerciseIconTitle,
      @NonNull ImageView iconReload, @NonNull ImageView iconVideo, @NonNull ImageView imageEdit,
      @NonNull EditText inputMessage, @NonNull ImageView inputMessageBackground,
      @NonNull ConstraintLayout layoutName, @NonNull LinearLayout parentLayout,
      @NonNull ImageView save, @NonNull TextView setsReps, @NonNull TextView timeSet,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.description = description;
    this.descriptionGroup = descriptionGroup;
    this.editPerformance = editPerformance;
    this.exerciseIconTitle = exerciseIconTitle;
    this.iconReload = iconReload;
    this.iconVideo = iconVideo;
    this.imageEdit = imageEdit;
    this.inputMessage = inputMessage;
    this.inputMessageBackground = inputMessageBackground;
    this.layoutName = layoutName;
    this.parentLayout = parentLayout;
    this.save = save;
    this.setsReps = setsReps;
    this.timeSet = timeSet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemExerciseEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false and added afterwards, so bind always receives the
   * item's own root rather than the parent that inflate would return if it attached;
   * attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static ItemExerciseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; each call performs all fifteen lookups afresh and
   * returns a new instance.
   */
  @NonNull
  public static ItemExerciseEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing ID on failure.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the first view not
    // found; for example, if layoutName is absent, the checks for save and the views after it
    // never run.
    missingId: {
      id = R.id.buttonAdd;
      ImageView buttonAdd = rootView.findViewById(id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_group;
      LinearLayout descriptionGroup = rootView.findViewById(id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.edit_performance;
      ConstraintLayout editPerformance = rootView.findViewById(id);
      if (editPerformance == null) {
        break missingId;
      }

      id = R.id.exercise_icon_title;
      TextView exerciseIconTitle = rootView.findViewById(id);
      if (exerciseIconTitle == null) {
        break missingId;
      }

      id = R.id.icon_reload;
      ImageView iconReload = rootView.findViewById(id);
      if (iconReload == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = rootView.findViewById(id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = rootView.findViewById(id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      EditText inputMessage = rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.inputMessageBackground;
      ImageView inputMessageBackground = rootView.findViewById(id);
      if (inputMessageBackground == null) {
        break missingId;
      }

      id = R.id.layoutName;
      ConstraintLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot fail the null check; a root that is
      // not a LinearLayout throws ClassCastException here, before any later lookup.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sets_reps;
      TextView setsReps = rootView.findViewById(id);
      if (setsReps == null) {
        break missingId;
      }

      id = R.id.time_set;
      TextView timeSet = rootView.findViewById(id);
      if (timeSet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemExerciseEntryBinding((LinearLayout) rootView, buttonAdd, description,
          descriptionGroup, editPerformance, exerciseIconTitle, iconReload, iconVideo, imageEdit,
          inputMessage, inputMessageBackground, layoutName, parentLayout, save, setsReps, timeSet,
          title);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
