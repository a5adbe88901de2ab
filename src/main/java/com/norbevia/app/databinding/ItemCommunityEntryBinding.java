/*
 * Binds a community entry row whose root is a LinearLayout, holding seven child views as fields.
 * Inflation and binding follow one path: inflate creates the row, optionally attaches it, then
 * calls bind. bind finds each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. The root is taken by cast, not lookup, so it must be a
 * LinearLayout.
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

public final class ItemCommunityEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A child found by ID, separate from the LinearLayout root held in rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView newPostsAvailable;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemCommunityEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull ImageView more,
      @NonNull TextView newPostsAvailable, @NonNull ImageView placeholder,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
    this.more = more;
    this.newPostsAvailable = newPostsAvailable;
    this.placeholder = placeholder;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only shapes the layout params here, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_community_entry, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each check breaks out with id set to the view that failed, so the code after the block knows
    // which one to report.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.newPostsAvailable;
      TextView newPostsAvailable = rootView.findViewById(id);
      if (newPostsAvailable == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root of any other type makes this cast
      // throw ClassCastException.
      return new ItemCommunityEntryBinding((LinearLayout) rootView, image, linearLayout, more,
          newPostsAvailable, placeholder, subTitle, title);
    }
    // For example, a row missing its title view fails at the last lookup and the message carries
    // the title ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
