/*
 * Wraps a letter-section layout made of a root LinearLayout, a letter TextView and an items
 * LinearLayout. inflate creates the layout and binds it. bind finds items first and letter second,
 * and throws a NullPointerException naming whichever of the two is missing first.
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

public final class ItemClientGroupedLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout separate from the root; both have the same type, but only this one is
   * looked up by id.
   */
  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView letter;

  private ItemClientGroupedLetterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout items, @NonNull TextView letter) {
    this.rootView = rootView;
    this.items = items;
    this.letter = letter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientGroupedLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientGroupedLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, then attaches only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_client_grouped_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientGroupedLetterBinding bind(@NonNull View rootView) {
    int id;
    // If items is missing, the block exits before letter is searched, so the error names items
    // even when letter is missing too.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.items;
      LinearLayout items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.letter;
      TextView letter = rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; with any other root type the cast throws.
      return new ItemClientGroupedLetterBinding((LinearLayout) rootView, items, letter);
    }
    // Looks up the resource name of the missing id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
