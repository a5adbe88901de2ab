/*
 * Holds direct references to the five child views of the url_preview layout, all under a
 * ConstraintLayout root, so callers can set text and images without repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated view straight to bind. bind looks each view up once and fails fast with the
 * resource name of the first id it cannot find.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class UrlPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView site;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView title;

  private UrlPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull TextView site, @NonNull ImageView smallIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.site = site;
    this.smallIcon = smallIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent can still
    // supply layout params, then adds the root by hand below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.url_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the fixed order description, icon, site, smallIcon, title. If both site and
    // title are missing, the exception names site.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.site;
      TextView site = rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.smallIcon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout, even after every lookup
      // has succeeded.
      return new UrlPreviewBinding((ConstraintLayout) rootView, description, icon, site, smallIcon,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
