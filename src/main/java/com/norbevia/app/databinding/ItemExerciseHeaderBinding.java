/*
 * Binds the four required views of the item_exercise_header layout to fields, with a LinearLayout
 * as root. Inflation goes through inflate, which hands the new root to bind. bind looks up
 * expand_collapse, expand_text_view, expandable_text and more in that order and throws a
 * NullPointerException naming the first one it cannot find. Each view is fetched by ID from the
 * root and assigned to a typed local, so a view declared under one of these IDs with a different
 * class fails with ClassCastException.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public final class ItemExerciseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView more;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private ItemExerciseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull TextView expandableText, @NonNull TextView more) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation, but the view is attached separately, so
   * the value passed to bind is always the inflated root; attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ItemExerciseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing ID on failure.
    int id;
    // On a failed lookup the break skips the constructor, and id still names the view that was
    // missing.
    missingId: {
      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // even though all lookups passed.
      return new ItemExerciseHeaderBinding((LinearLayout) rootView, expandCollapse, expandTextView,
          expandableText, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
