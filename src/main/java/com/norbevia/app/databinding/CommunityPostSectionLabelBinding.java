/*
 * Binds the community_post_section_label layout, a ConstraintLayout root with a collapsable
 * indicator button, a divider and a section label. inflate builds the layout and hands its root to
 * bind. bind finds the three children by id, in that order, and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class CommunityPostSectionLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton collapsableIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sectionLabel;

  private CommunityPostSectionLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton collapsableIndicator, @NonNull View divider,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.collapsableIndicator = collapsableIndicator;
    this.divider = divider;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPostSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPostSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value returned here. Attaching, when requested, happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_post_section_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPostSectionLabelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after this block can name the first of
    // the three views that was not found.
    missingId: {
      id = R.id.collapsable_indicator;
      ImageButton collapsableIndicator = rootView.findViewById(id);
      if (collapsableIndicator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sectionLabel;
      TextView sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when all three children exist.
      return new CommunityPostSectionLabelBinding((ConstraintLayout) rootView,
          collapsableIndicator, divider, sectionLabel);
    }
    // The numeric id is converted to its full resource name so the message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
