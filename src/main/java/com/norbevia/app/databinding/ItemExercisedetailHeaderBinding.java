/*
 * Binds the item_exercisedetail_header layout, whose LinearLayout root holds an
 * ExpandableTextView, the expandable_text and expand_collapse views, a header title, a video icon
 * and a more label. Callers get an instance from inflate, which inflates without attaching and
 * then calls bind, or from bind on an existing view. bind resolves the six IDs one by one and
 * throws a NullPointerException carrying the resource name of the first missing view, so any
 * instance it returns has every field non-null. Its first four lookups use the same IDs as the
 * item_exercise_header binding, so both layouts must declare those views.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public final class ItemExercisedetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView headerTitle;

  /**
   * The exercise entry binding reads an ID of the same name, but each binding searches only under
   * its own root.
   */
  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final TextView more;

  /**
   * Private; bind is the only caller.
   */
  private ItemExercisedetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull TextView expandableText, @NonNull TextView headerTitle,
      @NonNull ImageView iconVideo, @NonNull TextView more) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.headerTitle = headerTitle;
    this.iconVideo = iconVideo;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExercisedetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding rather than the parent: the view is inflated detached and added
   * afterwards, so a null parent works only when attachToParent is false.
   */
  @NonNull
  public static ItemExercisedetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercisedetail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExercisedetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing ID on failure.
    int id;
    // Each failed check breaks here with id still set to the ID just tried, so the remaining
    // lookups are skipped.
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

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = rootView.findViewById(id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The cast assumes the layout declares a LinearLayout root.
      return new ItemExercisedetailHeaderBinding((LinearLayout) rootView, expandCollapse,
          expandTextView, expandableText, headerTitle, iconVideo, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
