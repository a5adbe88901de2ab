/*
 * Wraps an inflated item_resource_audio layout, a LinearLayout holding a link TextView. Both
 * inflate overloads end in bind, which resolves the link by id and throws a NullPointerException
 * carrying the id's resource name when the link is absent.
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

public final class ItemResourceAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView link;

  private ItemResourceAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView link) {
    this.rootView = rootView;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, which is what bind must receive; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_resource_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceAudioBinding bind(@NonNull View rootView) {
    int id = R.id.link;
    TextView link = rootView.findViewById(id);
    if (link == null) {
      // This is reached only when the link is missing; the name lookup makes the message readable
      // instead of a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemResourceAudioBinding((LinearLayout) rootView, link);
  }
}
