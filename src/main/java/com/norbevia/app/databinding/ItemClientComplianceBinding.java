/*
 * Wraps the client-compliance item layout, keeping its root LinearLayout and its avatar,
 * compliance and name views. inflate builds the layout and passes its root to bind. bind checks
 * avatar, compliance and name in that order, stops at the first view that is missing, and reports
 * that view's id by name in a NullPointerException.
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

public final class ItemClientComplianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView compliance;

  @NonNull
  public final TextView name;

  private ItemClientComplianceBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView compliance, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.compliance = compliance;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root gets matching layout params, and attaches afterwards.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_client_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientComplianceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing; if
    // avatar is present but compliance is not, the message names compliance.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.compliance;
      TextView compliance = rootView.findViewById(id);
      if (compliance == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // All three views were found at this point, so every field is non-null. The root must be a
      // LinearLayout, or the cast throws.
      return new ItemClientComplianceBinding((LinearLayout) rootView, avatar, compliance, name);
    }
    // Resolves the missing id to its resource name, so the error shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
