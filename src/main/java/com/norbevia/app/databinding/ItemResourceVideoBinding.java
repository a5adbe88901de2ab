/*
 * Holds typed references to the views of the item_resource_video layout. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id and constructs the
 * binding. getRoot returns the top LinearLayout. The media field is that same root view rather
 * than a looked-up child, so media and getRoot return the same object.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemResourceVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView external;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout media;

  @NonNull
  public final FrameLayout video;

  private ItemResourceVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView external,
      @NonNull ImageView image, @NonNull LinearLayout media, @NonNull FrameLayout video) {
    this.rootView = rootView;
    this.external = external;
    this.image = image;
    this.media = media;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching happens
    // separately below, and passing true for attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_resource_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceVideoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id first, so breaking out on the first null leaves id holding the
    // missing view's id. For example, a layout without the video child ends with a message naming
    // the id/video resource.
    missingId: {
      id = R.id.external;
      TextView external = rootView.findViewById(id);
      if (external == null) {
        break missingId;
      }

      id = com.github.piasy.biv.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot be missing; a root that is not a LinearLayout
      // throws ClassCastException here instead of reaching the missing-id message.
      LinearLayout media = (LinearLayout) rootView;

      id = R.id.video;
      FrameLayout video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new ItemResourceVideoBinding((LinearLayout) rootView, external, image, media, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
